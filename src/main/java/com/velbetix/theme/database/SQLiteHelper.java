/*
 * Keeps notes in one SQLite table, Note, inside the Notepad database, and offers add, delete,
 * update and list operations on it. The constructor opens a single writable connection that every
 * method then reuses, so a helper must be built before any call. Ids, content and times travel as
 * strings. Each write method reports success as whether at least one row was inserted or affected.
 */
package com.velbetix.theme.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velbetix.theme.bean.NotepadBean;

import java.util.ArrayList;
import java.util.List;

// SQlite启动类，用于创建表格和实现CRUD接口（增删改查）
public class SQLiteHelper extends SQLiteOpenHelper {

    /**
     * Opened once in the constructor and shared by all CRUD methods below.
     */
    private SQLiteDatabase sqLiteDatabase;// 创建对象用于数据库的CRUD

    public SQLiteHelper(Context context) {
        // 调用父类的有参构造函数
        super(context,"Notepad",null,1);
        // Opening here makes the framework run onCreate on first use, before any CRUD call can
        // reach the table.
        sqLiteDatabase = getWritableDatabase();// 将sqlite文件关联到该对象中
    }

    /**
     * Runs only when the Notepad database file does not exist yet; autoincrement hands out ids
     * starting at 1.
     */
    @Override
    public void onCreate(SQLiteDatabase sqlitedatabase) {
        // 创建表数据
        sqlitedatabase.execSQL("create table Note(id integer primary key autoincrement,content text,notetime text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    // 增
    public boolean insertData(String note,String noteTime){
        ContentValues contentValues = new ContentValues();
        contentValues.put("content",note);
        contentValues.put("notetime",noteTime);
        // 获取插入结果
        long insert = sqLiteDatabase.insert("Note", null, contentValues);
        // insert returns the new row id, or -1 on error, so any positive value means the row was
        // stored.
        if (insert > 0) {
            // 插入成功
            return true;
        }else {
            // 插入失败
            return false;
        }
    }

    // 删
    public boolean deleteData(String noteId){
        // noteId 标记要删除的对象
        String[] noteArray = {noteId};
        // 删除结果（受影响的行数）
        int delete = sqLiteDatabase.delete("Note", "id=?", noteArray);
        // An id that matches no row deletes nothing and gives false, e.g. deleting "42" when no
        // note has id 42.
        if (delete > 0) {
            // 删除成功
            return true;
        }else {
            // 删除失败
            return false;
        }
    }

    // 改（改变当前日志的内容）
    public boolean updateData(String pos,String noteContent,String noteTime){
        ContentValues contentValues = new ContentValues();
        contentValues.put("content",noteContent);
        contentValues.put("notetime",noteTime);

        // pos is matched against the id column, not used as a list index.
        String[] noteArray = {pos}; // 修改对象的id（根据第几条的笔记）

        // 获取更新结果（受影响的行数）
        int update = sqLiteDatabase.update("Note", contentValues, "id=?", noteArray);
        if (update > 0) {
            return true;// 更新成功
        }else {
            return false;// 更新失败
        }
    }

    // 根据 id 进行降序排序访问
    public List<NotepadBean> query(){
        // 创建存放查询数据的集合
        List<NotepadBean> notepadList = new ArrayList<>();// 创建集合用于存储

        // Autoincrement ids only grow, so the newest notes come first.
        String orderBy = "id desc";

        // 获取查询到的数据
        Cursor queryCursor = sqLiteDatabase.query("Note", null, null, null, null, null, orderBy);

        if (queryCursor!=null){
            while (queryCursor.moveToNext()){ //moveToNext()判断这个游标是否指向有数据

                NotepadBean notepadBean = new NotepadBean();//创建实体对象

                // 获得每列中的内容
                // 获取DB中的内容
                @SuppressLint("Range") String notepadID = String.valueOf(queryCursor.getInt(queryCursor.getColumnIndex("id")));
                // The column names match those created in onCreate, so getColumnIndex finds each
                // one instead of returning -1.
                @SuppressLint("Range") String notepadContent = queryCursor.getString(queryCursor.getColumnIndex("content"));
                @SuppressLint("Range") String notepadTime = queryCursor.getString(queryCursor.getColumnIndex("notetime"));

                // 将数据存放进实体类
                notepadBean.setId(notepadID);
                notepadBean.setNotepadContent(notepadContent);
                notepadBean.setNotepadTime(notepadTime);

                // 将实体类中的数据加入集合
                notepadList.add(notepadBean);
            }

            queryCursor.close(); // 关闭游标
        }

        // An empty table yields an empty list rather than null.
        return notepadList;// 返回集合
    }

}
