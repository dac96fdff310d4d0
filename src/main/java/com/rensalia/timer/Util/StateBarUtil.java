/*
 * Adjusts an activity's status bar: immersive lets content run under a transparent bar, and
 * setPadding pushes a view down by the bar's height.
 */
package com.rensalia.timer.Util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StateBarUtil {

    /**
     * Draws the screen under a transparent status bar.
     */
    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would override setStatusBarColor, which also needs the
        // bar-background flag added next to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Adds the status bar's height to the view's top padding.
     */
    public static void setPadding(Context context, View view) {
        int height = 0;
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A resId of 0 means the dimen was not found; height then stays 0 and the padding is
        // unchanged.
        if (resId > 0) {
            height = context.getResources().getDimensionPixelSize(resId);
        }
        // Adds rather than sets: with a 24 px bar, a top padding of 8 becomes 32, and a second
        // call makes 56.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
