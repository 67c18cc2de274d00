/*
 * A static screen that only inflates the activity_gx layout and adds no behavior.
 */
package com.velbetix.theme;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class gxActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gx);
    }
}
