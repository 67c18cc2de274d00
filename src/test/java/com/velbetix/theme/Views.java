package com.velbetix.theme;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

/** Finds a view on screen by the text it shows, as a user would. */
final class Views {
    static View byText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    static void click(Activity activity, String text) {
        byText(activity, text).performClick();
    }
}
