/*
 * Keeps one shared instance that reads sizes from the application's display metrics.
 */
package com.by.yuquan.base;

import android.content.Context;

/**
 * Screen sizes and units.
 */
public class ScreenTools {

    private static ScreenTools instance;
    private Context context;

    public static synchronized ScreenTools instance(Context context) {
        if (instance == null) {
            instance = new ScreenTools();
        }
        // Each call replaces the stored context with the application context, so the singleton
        // never holds a screen.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public int dip2px(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
