/*
 * showQueryData replaces `list` with a fresh query and builds one two-line row per note in the
 * same order, so a row's position is also its index in `list`. The listeners read `list` only when
 * they fire, so they always index the latest load. Edit launches carry the note's id, content and
 * time as extras. Add launches carry none, and both use request code 1.
 */
package com.velbetix.theme;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.velbetix.theme.bean.NotepadBean;
import com.velbetix.theme.database.SQLiteHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The notes list, newest first. A tap edits a note, a long press deletes it, and RecordActivity's
 * result code 2 reloads the list.
 */
public class MainActivity extends AppCompatActivity {
    private ListView listView;
    private SQLiteHelper mSQLiteHelper;
    private List<NotepadBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.listView = findViewById(R.id.lv_notepad);
        this.mSQLiteHelper = new SQLiteHelper(this);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                NotepadBean notepadBean = MainActivity.this.list.get(position);
                Intent intent = new Intent(MainActivity.this, RecordActivity.class);
                intent.putExtra("id", notepadBean.getId());
                intent.putExtra("content", notepadBean.getNotepadContent());
                intent.putExtra("time", notepadBean.getNotepadTime());
                startActivityForResult(intent, 1);
            }
        });
        this.listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long rowId) {
                // Deletes by the note's id, not by the position, then reloads so `list` and the
                // rows stay aligned; without the reload the next tap would index a list that still
                // holds the deleted note.
                MainActivity.this.mSQLiteHelper.deleteData(MainActivity.this.list.get(position).getId());
                showQueryData();
                // Returning true consumes the press, so no ordinary item click, and no edit,
                // follows it.
                return true;
            }
        });
        showQueryData();
    }

    private void showQueryData() {
        this.list = this.mSQLiteHelper.query();
        List<Map<String, String>> rows = new ArrayList<>();
        for (NotepadBean notepadBean : this.list) {
            Map<String, String> row = new HashMap<>();
            row.put("content", notepadBean.getNotepadContent());
            row.put("time", notepadBean.getNotepadTime());
            rows.add(row);
        }
        // The content and time keys map to text1 and text2 of the platform's two-line item layout,
        // and a new adapter is set on each reload.
        this.listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"content", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    /**
     * Bound by android:onClick to the add button: opens RecordActivity for a new note.
     */
    public void onClick(View view) {
        startActivityForResult(new Intent(this, RecordActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so a code 2 result from either an add or an edit launch
        // reloads; other results change nothing.
        if (resultCode == 2) {
            showQueryData();
        }
    }
}
