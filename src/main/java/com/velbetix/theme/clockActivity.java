/*
 * A stopwatch with lap records. The start button cycles through start, pause and resume, choosing
 * the action from its current label. While mStart is true, message 1 calls updateTime and re-sends
 * itself, so the display refreshes as fast as the looper delivers messages. Pauses are folded into
 * mStartTime, so elapsed time is always the current time minus mStartTime. A tap on the time view
 * sets mIsRecorded, and the next tick turns that into a lap row in linearLayout and clears the
 * flag.
 */
package com.velbetix.theme;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class clockActivity extends Activity {
    /**
     * Timestamp of the latest tick, reused for both the total and the lap duration within
     * updateTime.
     */
    private long currentTime;
    private LinearLayout linearLayout;

    // Message 1 keeps the stopwatch ticking while it is running
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && clockActivity.this.mStart) {
                clockActivity.this.updateTime();
                clockActivity.this.mHandler.sendEmptyMessage(1);
            }
        }
    };
    /**
     * Set by a tap and cleared by the next tick. A tap while stopped or paused stays pending until
     * ticking resumes.
     */
    private boolean mIsRecorded;

    private boolean mStart = false;
    /**
     * Wall-clock time of the previous lap, the baseline for every lap after the first.
     */
    private long lastTime = 0L;
    private boolean isExit = false;
    private long mStartTime;
    /**
     * Lap counter, zeroed on each fresh start. A value of 1 makes the lap measure from the start
     * time.
     */
    private int recordTimes;
    private long pauseTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
        TextView timeView = findViewById(R.id.textView1);
        final Button button_start = findViewById(R.id.button_start);
        Button buttonStop = findViewById(R.id.button_stop);
        button_start.setText("开始");
        // A tap on the time display asks the next tick to add a lap row.
        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clockActivity.this.mIsRecorded = true;
            }
        });
        button_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh start resets the lap state and clears the old rows, then begins ticking.
                if (button_start.getText() == "开始") {
                    clockActivity.this.mStart = true;
                    clockActivity.this.mStartTime = System.currentTimeMillis();
                    button_start.setText("暂停");
                    clockActivity.this.lastTime = 0;
                    clockActivity.this.recordTimes = 0;
                    // The lap container is only looked up here, so the lap branch of updateTime
                    // depends on a start having happened first.
                    clockActivity.this.linearLayout = clockActivity.this.findViewById(R.id.linearlayout1);
                    clockActivity.this.linearLayout.removeAllViewsInLayout();
                    clockActivity.this.mHandler.sendEmptyMessage(1);
                } else if (button_start.getText() == "暂停") {
                    clockActivity.this.mStart = false;
                    // pauseTime marks when the pause began. On resume mStartTime moves forward by
                    // the pause. Example: start at 10000, pause at 15000, resume at 18000 gives
                    // mStartTime 13000, so at 20000 the display shows 7 s.
                    clockActivity.this.pauseTime = System.currentTimeMillis();
                    button_start.setText("继续");
                    // handleMessage ignores message 0. The loop ends because any pending message 1
                    // now sees mStart false and does not re-send.
                    clockActivity.this.mHandler.sendEmptyMessage(0);
                } else {
                    clockActivity.this.mStart = true;
                    // Shift the start time by the length of the pause
                    clockActivity.this.mStartTime = clockActivity.this.mStartTime + (System.currentTimeMillis() - clockActivity.this.pauseTime);
                    button_start.setText("暂停");
                    clockActivity.this.mHandler.sendEmptyMessage(1);
                }
            }
        });
        buttonStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop only resets the two text views. The lap rows stay until the next start
                // clears them.
                if (button_start.getText() != "开始") {
                    clockActivity.this.mStart = false;
                    button_start.setText("开始");
                    TextView timeText = clockActivity.this.findViewById(R.id.textView1);
                    TextView millisText = clockActivity.this.findViewById(R.id.textView2);
                    timeText.setText("00:00:00");
                    millisText.setText("00");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Ends the tick loop so no message keeps the closed screen alive.
        this.mStart = false;
        this.mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void updateTime() {
        TextView timeView = findViewById(R.id.textView1);
        TextView millisView = findViewById(R.id.textView2);
        this.currentTime = System.currentTimeMillis();
        // Running time without pauses, because each resume has already moved mStartTime forward.
        long between = this.currentTime - this.mStartTime;
        StringBuilder[] totalTime = getTimeFormat(between);
        timeView.setText(totalTime[0]);
        millisView.setText(totalTime[1]);
        if (this.mIsRecorded) {
            this.recordTimes++;
            // The first lap counts from the start, and later laps count from lastTime. Example:
            // laps tapped at 5000 ms and 12000 ms after the start read 00:00:05.00 and then
            // 00:00:07.00.
            StringBuilder[] lapTime = getTimeFormat(this.recordTimes == 1 ? between : this.currentTime - this.lastTime);
            // The row shows the lap number in orange, padded to two digits below 10 (3 becomes
            // "03"), then the lap time in small text, then the bold total.
            Spanned span = Html.fromHtml(("<font color='orange'>" + (this.recordTimes < 10 ? "0" + String.valueOf(this.recordTimes) : String.valueOf(this.recordTimes)) + "</font> <small>" + lapTime[0].toString() + "." + lapTime[1].toString() + "</small> ") + "<b>" + totalTime[0].toString() + ".<small>" + totalTime[1].toString() + "</small></b>");
            TextView newTextView = new TextView(this);
            newTextView.setText(span);
            newTextView.setTextSize(23.0f);
            newTextView.setTextColor(Color.WHITE);
            newTextView.setGravity(Gravity.CENTER);
            newTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lanting.TTF"));
            // An empty small-text view added before each row acts as spacing between laps.
            TextView spaceBar = new TextView(this);
            spaceBar.setText(" ");
            spaceBar.setTextSize(10.0f);
            this.linearLayout.addView(spaceBar);
            this.linearLayout.addView(newTextView);
            final ScrollView finalScroll = findViewById(R.id.scrollView1);
            // Scroll to the newest record
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Scrolls only when the content is taller than the viewport. Example: 1200 px
                    // of rows in an 800 px view scrolls to 400.
                    int offset = clockActivity.this.linearLayout.getMeasuredHeight() - finalScroll.getHeight();
                    if (offset > 0) {
                        finalScroll.scrollTo(0, offset);
                    }
                }
            };
            this.mHandler.post(runnable);
            this.mIsRecorded = false;
            // Makes the next lap measure from this tap.
            this.lastTime = this.currentTime;
        }
    }

    /**
     * Returns two builders: "HH:MM:SS" and two-digit hundredths. Example: 3723456 ms gives sec
     * 3723, which becomes "01:02:03", and 345 % 100 gives "45". Hours do not wrap at 24, so 100 or
     * more hours print three digits.
     */
    public StringBuilder[] getTimeFormat(long milliseconds) {
        long sec = milliseconds / 1000;
        int second = (int) (sec % 60);
        int miniute = (int) (sec / 60) % 60;
        int hour = (int) (sec / 3600);
        int hundredths = (int) ((milliseconds / 10) % 100);
        StringBuilder[] timeLable2 = {new StringBuilder(), new StringBuilder()};
        if (hour < 10) {
            timeLable2[0].append('0');
            timeLable2[0].append(String.valueOf(hour));
        } else {
            timeLable2[0].append(String.valueOf(hour));
        }
        timeLable2[0].append(':');
        if (miniute < 10) {
            timeLable2[0].append('0');
            timeLable2[0].append(String.valueOf(miniute));
        } else {
            timeLable2[0].append(String.valueOf(miniute));
        }
        timeLable2[0].append(':');
        if (second < 10) {
            timeLable2[0].append('0');
            timeLable2[0].append(String.valueOf(second));
        } else {
            timeLable2[0].append(String.valueOf(second));
        }
        if (hundredths < 10) {
            timeLable2[1].append('0');
            timeLable2[1].append(hundredths);
        } else {
            timeLable2[1].append(hundredths);
        }
        return timeLable2;
    }

    /**
     * Closes the stopwatch. onDestroy then stops the tick loop.
     */
    public void onClick(View view) {
        finish();
    }
}
