/*
 * Drives clockActivity under Robolectric by clicking its views and running queued main-looper
 * tasks one at a time, so each tick happens only when the test asks for it. It covers the start,
 * pause, resume, lap and reset cycle, checks that destroying the screen leaves no tick queued, and
 * checks how a millisecond count is split into display text.
 */
package com.velbetix.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ClockTest {
    @Test
    public void stopwatchRunsPausesLapsAndResets() throws InterruptedException {
        clockActivity clock = Robolectric.buildActivity(clockActivity.class).setup().get();
        Button start = clock.findViewById(R.id.button_start);
        TextView time = clock.findViewById(R.id.textView1);
        LinearLayout laps = clock.findViewById(R.id.linearlayout1);

        start.performClick();
        assertEquals("暂停", start.getText().toString());
        shadowOf(Looper.getMainLooper()).runOneTask();
        time.performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(2, laps.getChildCount());
        assertTrue(((TextView) laps.getChildAt(1)).getText().toString().startsWith("01 00:00:00."));

        start.performClick();
        assertEquals("继续", start.getText().toString());
        // Paused for over a second of real time; after resuming, the display still reads 00:00:00,
        // so the paused stretch is not counted.
        Thread.sleep(1100);
        start.performClick();
        assertEquals("暂停", start.getText().toString());
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("00:00:00", time.getText().toString());

        clock.findViewById(R.id.button_stop).performClick();
        assertEquals("开始", start.getText().toString());
        assertEquals("00", ((TextView) clock.findViewById(R.id.textView2)).getText().toString());
        start.performClick();
        // Reset also clears the lap rows, which is checked after starting again.
        assertEquals(0, laps.getChildCount());
        Views.click(clock, "←返回");
        assertTrue(clock.isFinishing());
    }

    @Test
    public void leavingTheScreenStopsTheTicks() {
        ActivityController<clockActivity> controller = Robolectric.buildActivity(clockActivity.class).setup();
        ((Button) controller.get().findViewById(R.id.button_start)).performClick();
        controller.pause().stop().destroy();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // At most five tasks are run, so a tick that keeps re-posting itself cannot loop forever;
        // the looper must then be idle.
        for (int i = 0; i < 5 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue(looper.isIdle());
    }

    @Test
    public void timeFormatPadsHoursMinutesSecondsAndHundredths() {
        // 3723450 ms splits into 1 h (3600000), 2 min (120000), 3 s (3000) and 450 ms, whose
        // hundredths are 45.
        StringBuilder[] text = new clockActivity().getTimeFormat(3723450);
        assertEquals("01:02:03", text[0].toString());
        assertEquals("45", text[1].toString());
    }
}
