/*
 * Robolectric tests for the home screen and for the settings and tool screens it leads to.
 * addLauncher registers fake apps with the shadow PackageManager under the same launcher intent
 * that themeActivity queries. It must run before the activity is built, since onCreate queries
 * only once. assertOpens clicks a view found by its visible text and checks which activity class
 * was started next. The tests cover the app list, the navigation buttons, the uninstall request
 * and its toast, and that the plain screens inflate a layout.
 */
package com.velbetix.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static void addLauncher(String pkg, String name, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = name;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        // nonLocalizedLabel is the text the row shows and the text the test searches for.
        info.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    private static void assertOpens(Activity activity, String text, Class<?> screen) {
        Views.click(activity, text);
        // getNextStartedActivity removes the intent it returns, so consecutive calls check each
        // click in turn.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appListShowsLaunchersAndStartsTheTappedOne() {
        addLauncher("org.example.mail", "org.example.mail.Inbox", "Mail");
        addLauncher("org.example.maps", "org.example.maps.MapView", "Maps");
        themeActivity home = Robolectric.buildActivity(themeActivity.class).setup().get();
        // Runs the main looper's pending work before the rows are searched by text.
        shadowOf(Looper.getMainLooper()).idle();

        // The label's parent is taken as the row, so both the icon view and the row click are
        // reached from it.
        View row = (View) Views.byText(home, "Maps").getParent();
        assertNotNull(((ImageView) row.findViewById(R.id.ivIcon)).getDrawable());
        assertNotNull(Views.byText(home, "Mail"));
        row.performClick();
        assertEquals(new ComponentName("org.example.maps", "org.example.maps.MapView"),
                shadowOf(home).getNextStartedActivity().getComponent());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        themeActivity home = Robolectric.buildActivity(themeActivity.class).setup().get();
        assertOpens(home, "工具", zyActivity.class);
        assertOpens(home, "秒表", clockActivity.class);
        assertOpens(home, "设置", SettingActivity.class);
        assertOpens(home, "更新", gxActivity.class);
    }

    @Test
    public void settingsUninstallsThanksAndOpensScreens() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(settings);
        Views.click(settings, "卸载");
        Intent uninstall = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        // The URI names this app's own package, so the request is to uninstall the app itself.
        assertEquals(Uri.parse("package:com.velbetix.theme"), uninstall.getData());
        // Feeds back a cancelled result, as if the user declined; the farewell toast is checked
        // only for this case.
        shadow.receiveResult(uninstall, Activity.RESULT_CANCELED, null);
        assertEquals("我已经走远了，期待与您的重逢，再见~", ShadowToast.getTextOfLatestToast());

        Views.click(settings, "感谢");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("感谢"));
        assertOpens(settings, "nh", nhActivity.class);
        assertOpens(settings, "td", tdActivity.class);
        assertOpens(settings, "ii", iiActivity.class);
        assertOpens(settings, "zyt", zytActivity.class);
        Views.click(settings, "←返回");
        // The back label finishes the activity rather than starting another.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void zyButtonsOpenNotesTdAndIi() {
        zyActivity zy = Robolectric.buildActivity(zyActivity.class).setup().get();
        assertOpens(zy, "记事本", MainActivity.class);
        assertOpens(zy, "td", tdActivity.class);
        assertOpens(zy, "ii", iiActivity.class);
    }

    @Test
    public void plainScreensShowTheirLayouts() {
        for (Class<? extends AppCompatActivity> screen : java.util.List.of(
                gxActivity.class, nhActivity.class, tdActivity.class, iiActivity.class, zytActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // android.R.id.content holds what setContentView attached, so exactly one child means
            // the layout's root view was inflated.
            assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        }
    }
}
