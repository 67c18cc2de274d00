package com.velbetix.theme;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the text sent from RecordActivity as the "Name" extra.
 */
public class ckActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ck);
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("Name"));
    }
}
