/*
 * Reads the screen size from the context's display metrics and converts pixels to
 * density-independent pixels by dividing by density.
 */
package com.rensalia.timer.AD.TouTiao;

import android.content.Context;

/**
 * 屏幕尺寸与单位换算
 */
public class UIUtils {

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return px2dip(context, getScreenWidthInPx(context));
    }

    /**
     * For example, 1080 px at a density of 3.0 gives 360 dp.
     */
    public static float px2dip(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().density;
    }
}
