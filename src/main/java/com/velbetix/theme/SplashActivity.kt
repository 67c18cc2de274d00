/*
 * Shows a splash layout, then waits on a background thread before starting themeActivity and
 * finishing itself. A started flag keeps each splash to a single wait and launch.
 */
package com.velbetix.theme

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {

    private val sleepTime = 2000
    private var started = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(this, R.layout.activity_splash, null))
    }

    override fun onStart() {
        super.onStart()
        // One wait per splash: a return within the two seconds does not launch the main screen again.
        if (started) return
        started = true
        Thread {
            val start = System.currentTimeMillis()
            // This is measured right after start, so cost is near zero and the sleep lasts close
            // to the full 2000 ms.
            val cost = System.currentTimeMillis() - start
            if (sleepTime - cost > 0) {
                try {
                    Thread.sleep(sleepTime - cost)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            // Runs on the background thread after the sleep, and also after an interrupted sleep.
            startActivity(Intent(this, themeActivity::class.java))
            finish()
        }.start()
    }
}
