/*
 * Robolectric tests of the notes screens against the real SQLiteHelper database, each assuming the
 * database starts empty, as the isEmpty checks require. They drive MainActivity and RecordActivity
 * by clicks and typed text. Then they check the stored rows, the intents sent, the toasts shown
 * and the result code 2 that makes the list reload. RecordActivity's mode comes from its intent:
 * an id extra means edit, and none means a new note.
 */
package com.velbetix.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velbetix.theme.bean.NotepadBean;
import com.velbetix.theme.database.SQLiteHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    /**
     * Opens the same database the activities use, through the test application context.
     */
    private final SQLiteHelper db = new SQLiteHelper(RuntimeEnvironment.getApplication());

    private static RecordActivity record(Intent intent) {
        return Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
    }

    /**
     * Types the text and presses save, the only way these tests store notes through the editor.
     */
    private static void save(RecordActivity record, String text) {
        ((EditText) record.findViewById(R.id.note_content)).setText(text);
        record.findViewById(R.id.note_save).performClick();
    }

    /**
     * Adapter items are the maps MainActivity builds, so the content key gives the note text.
     */
    private static Object row(ListView list, int position) {
        return ((Map<?, ?>) list.getAdapter().getItem(position)).get("content");
    }

    @Test
    public void listShowsNewestFirstOpensDeletesAndReloads() {
        db.insertData("first", "2026-01-01 08:00:00");
        db.insertData("second", "2026-01-02 09:00:00");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.lv_notepad);
        assertEquals("second", row(list, 0));
        assertEquals("first", row(list, 1));

        // Position 1 is the older note; the null view is accepted because the listener uses only
        // the position.
        list.performItemClick(null, 1, 0);
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        // The id matches the second query row, showing that the list and the query share one
        // order.
        assertEquals(db.query().get(1).getId(), edit.getStringExtra("id"));
        assertEquals("first", edit.getStringExtra("content"));
        assertEquals("2026-01-01 08:00:00", edit.getStringExtra("time"));

        // Calls the listener directly at position 0, removing the newest note.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("first", db.query().get(0).getNotepadContent());

        Views.click(main, "添加");
        Intent add = shadowOf(main).getNextStartedActivityForResult().intent;
        assertNull(add.getStringExtra("id"));
        // Inserted behind the activity's back, so only the reload triggered by result code 2 can
        // make it appear first.
        db.insertData("third", "2026-01-03 10:00:00");
        shadowOf(main).receiveResult(add, 2, null);
        assertEquals("third", row(list, 0));
    }

    @Test
    public void newNoteSavesTrimmedTextAndRefusesBlankText() {
        RecordActivity blank = record(new Intent());
        // Whitespace-only text counts as blank: a toast is shown and nothing is stored.
        save(blank, "   ");
        assertEquals("请输入信息!", ShadowToast.getTextOfLatestToast());
        assertTrue(db.query().isEmpty());

        RecordActivity record = record(new Intent());
        assertEquals("←新文档", ((TextView) record.findViewById(R.id.note_name)).getText().toString());
        save(record, "  buy milk ");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, shadowOf(record).getResultCode());
        assertTrue(record.isFinishing());
        List<NotepadBean> notes = db.query();
        assertEquals("buy milk", notes.get(0).getNotepadContent());
        // The stored time matches the yyyy-MM-dd HH:mm:ss pattern that DBUtils.getTime produces.
        assertTrue(notes.get(0).getNotepadTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void editFillsTheFormAndUpdatesOnlyAStoredRow() {
        db.insertData("old", "2020-01-01 00:00:00");
        NotepadBean note = db.query().get(0);
        Intent intent = new Intent().putExtra("id", note.getId()).putExtra("content", "old")
                .putExtra("time", "2020-01-01 00:00:00");
        RecordActivity record = record(intent);
        TextView time = record.findViewById(R.id.tv_time);
        assertEquals("←改文档", ((TextView) record.findViewById(R.id.note_name)).getText().toString());
        assertEquals("old", ((EditText) record.findViewById(R.id.note_content)).getText().toString());
        assertEquals(View.VISIBLE, time.getVisibility());
        assertEquals("2020-01-01 00:00:00", time.getText().toString());

        save(record, "new");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, shadowOf(record).getResultCode());
        assertEquals("new", db.query().get(0).getNotepadContent());
        // Saving an edit replaces the time as well as the text.
        assertNotEquals("2020-01-01 00:00:00", db.query().get(0).getNotepadTime());

        // An id with no stored row makes the update fail and shows the failure toast.
        save(record(new Intent().putExtra("id", "999")), "lost");
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editorButtonsClearGoBackAndViewTheUntrimmedText() {
        RecordActivity record = record(new Intent());
        EditText content = record.findViewById(R.id.note_content);
        content.setText("  draft ");
        Views.click(record, "查看");
        Intent view = shadowOf(record).getNextStartedActivity();
        // The view button passes the text untrimmed, unlike save.
        assertEquals("  draft ", view.getStringExtra("Name"));
        ckActivity ck = Robolectric.buildActivity(ckActivity.class, view).setup().get();
        assertEquals("  draft ", ((TextView) ck.findViewById(R.id.tv_name)).getText().toString());

        record.findViewById(R.id.delete).performClick();
        // The delete button only clears the field; the database stays empty.
        assertEquals("", content.getText().toString());
        assertTrue(db.query().isEmpty());
        record.findViewById(R.id.note_name).performClick();
        assertTrue(record.isFinishing());
    }
}
