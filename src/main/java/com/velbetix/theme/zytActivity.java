package com.velbetix.theme;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the activity_zyt layout and adds no behaviour of its own.
 */
public class zytActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zyt);
    }
}
