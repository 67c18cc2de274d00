/*
 * A note editor that either creates a new note or edits an existing one, depending on whether the
 * starting intent carries an "id" extra. onCreate binds the views, registers this activity as the
 * click listener for the delete and save buttons, then calls initData to read the extras. On save,
 * the trimmed text goes to SQLiteHelper, with the value of DBUtils.getTime(): updateData when an
 * id is present, insertData otherwise. Success sets result 2 and closes the screen; failure or
 * empty text shows a toast and keeps the editor open.
 */
package com.velbetix.theme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velbetix.theme.database.SQLiteHelper;
import com.velbetix.theme.utils.DBUtils;

public class RecordActivity extends Activity implements View.OnClickListener {
    EditText content;
    Button delete;
    /**
     * Null means a new note. A non-null value comes from the "id" extra and makes save call
     * updateData instead of insertData.
     */
    String id;
    SQLiteHelper mSQLiteHelper;
    Button note_save;
    TextView noteName;
    TextView note_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        this.note_time = findViewById(R.id.tv_time);
        this.content = findViewById(R.id.note_content);
        this.delete = findViewById(R.id.delete);
        this.note_save = findViewById(R.id.note_save);
        this.noteName = findViewById(R.id.note_name);
        this.delete.setOnClickListener(this);
        this.note_save.setOnClickListener(this);
        // Must run after the findViewById calls, because initData writes into noteName, content
        // and note_time.
        initData();
    }

    /**
     * The title defaults to the new-note text. An "id" extra switches to edit mode, fills the
     * editor from the "content" extra and shows the time view.
     */
    protected void initData() {
        this.mSQLiteHelper = new SQLiteHelper(this);
        this.noteName.setText("←新文档");
        Intent intent = getIntent();
        if (intent != null) {
            this.id = intent.getStringExtra("id");
            if (this.id != null) {
                this.noteName.setText("←改文档");
                this.content.setText(intent.getStringExtra("content"));
                this.note_time.setText(intent.getStringExtra("time"));
                this.note_time.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                this.content.setText("");
                return;
            case R.id.note_name:
                finish();
                return;
            case R.id.note_save:
                // Trimming means whitespace-only input counts as empty and is rejected, and the
                // stored text is the trimmed form.
                String editStr = this.content.getText().toString().trim();
                if (this.id != null) {
                    if (editStr.length() > 0) {
                        if (this.mSQLiteHelper.updateData(this.id, editStr, DBUtils.getTime())) {
                            showToast("修改成功");
                            // Result code 2 is set only on a successful write, so the starting
                            // activity can tell a save apart from the default cancelled result of
                            // a plain finish.
                            setResult(2);
                            finish();
                            return;
                        }
                        showToast("修改失败");
                        return;
                    }
                    showToast("请输入信息!");
                    return;
                } else if (editStr.length() > 0) {
                    if (this.mSQLiteHelper.insertData(editStr, DBUtils.getTime())) {
                        showToast("保存成功");
                        setResult(2);
                        finish();
                        return;
                    }
                    showToast("保存失败");
                    return;
                } else {
                    showToast("请输入信息!");
                    return;
                }
            default:
                return;
        }
    }

    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Passes the raw, untrimmed editor text to ckActivity under the "Name" extra without saving
     * it.
     */
    public void onClick8(View view) {
        Intent intent = new Intent(this, ckActivity.class);
        intent.putExtra("Name", ((EditText) findViewById(R.id.note_content)).getText().toString());
        startActivity(intent);
    }

    /**
     * Closes the editor without saving, so unsaved edits are lost.
     */
    public void onClick1(View view) {
        finish();
    }
}
