/*
 * A menu screen with three public View-taking handlers, the form that layout onClick attributes
 * use. Each handler starts a different activity and leaves this screen on the back stack.
 */
package com.velbetix.theme

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class zyActivity : AppCompatActivity() {
    fun onClick(view: View) {
        startActivity(Intent(this, MainActivity::class.java))
    }
    fun onClick1(view: View) {
        startActivity(Intent(this, tdActivity::class.java))
    }
    fun onClick2(view: View) {
        startActivity(Intent(this, iiActivity::class.java))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_zy)
    }
}
