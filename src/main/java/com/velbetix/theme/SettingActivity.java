/*
 * A settings screen that mostly routes taps to other screens or toasts. initView makes textView12
 * start the system uninstall request for this package, for a result. onActivityResult then shows a
 * farewell toast whatever comes back. The public onClick methods each open another activity, close
 * this one, or show a credits toast.
 */
package com.velbetix.theme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class SettingActivity extends AppCompatActivity {
    private TextView textView12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
    }

    private void initView() {
        this.textView12 = findViewById(R.id.textView12);
        this.textView12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ask the system to uninstall this app
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DELETE);
                // The "package:" URI names which app the delete action targets, so this string has
                // to equal the app's package name.
                intent.setData(Uri.parse("package:" + "com.velbetix.theme"));
                // Request code 0 is not checked in onActivityResult, so any result from any
                // request triggers the toast.
                SettingActivity.this.startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * The toast shows for every result, including a cancelled uninstall, since neither code is
     * checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Toast.makeText(this, "我已经走远了，期待与您的重逢，再见~", Toast.LENGTH_LONG).show();
    }

    public void onClick(View view) {
        startActivity(new Intent(this, nhActivity.class));
    }

    public void onClick30(View view) {
        // Closes the settings screen and returns to whatever started it.
        finish();
    }

    public void onClick1(View view) {
        // Shows only the credits text and opens no other screen.
        Toast.makeText(this, "感谢示例用户甲对一言API引入做出贡献~ 感谢示例用户乙对软件进行测试~", Toast.LENGTH_SHORT).show();
    }

    public void onClick2(View view) {
        startActivity(new Intent(this, tdActivity.class));
    }

    public void onClick3(View view) {
        startActivity(new Intent(this, iiActivity.class));
    }

    public void onClick4(View view) {
        startActivity(new Intent(this, zytActivity.class));
    }
}
