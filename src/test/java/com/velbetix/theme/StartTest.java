/*
 * Checks that SplashActivity starts nothing at first, then starts themeActivity and finishes
 * itself. It also checks that the intent it sent can launch a home screen with the app list.
 */
package com.velbetix.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensThemeActivityAfterAboutTwoSeconds() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        assertNull(shadow.getNextStartedActivity());
        Intent next = null;
        // Polls every 50 ms of real time for up to 100 tries, about five seconds, which leaves
        // room for the roughly two-second delay.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            next = shadow.getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(themeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNotNull(Robolectric.buildActivity(themeActivity.class, next).setup().get()
                .findViewById(R.id.rv_apps));
    }
}
