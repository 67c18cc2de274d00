/*
 * onCreate asks the PackageManager once for every activity answering ACTION_MAIN with
 * CATEGORY_LAUNCHER and gives the result to AppAdapter for the rv_apps list. Each onClick method
 * starts one of the app's screens without finishing this one, so Back returns here.
 */
package com.velbetix.theme

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

/**
 * The home screen: every launcher activity on the device, and buttons to the app's own screens.
 */
class themeActivity : AppCompatActivity() {
    fun onClick(view: View) {
        startActivity(Intent(this, zyActivity::class.java))
    }
    fun onClick1(view: View) {
        startActivity(Intent(this, clockActivity::class.java))
    }
    fun onClick2(view: View) {
        startActivity(Intent(this, SettingActivity::class.java))
    }
    fun onClick3(view: View) {
        startActivity(Intent(this, gxActivity::class.java))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme)
        // Flags 0 means no extra filtering; HomeTest registers its fake apps under this exact
        // intent.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        findViewById<RecyclerView>(R.id.rv_apps).adapter =
            AppAdapter(packageManager.queryIntentActivities(launcher, 0))
    }
}
