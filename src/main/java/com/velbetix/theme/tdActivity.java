package com.velbetix.theme;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the activity_td layout and adds no behaviour of its own.
 */
public class tdActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_td);
    }
}
