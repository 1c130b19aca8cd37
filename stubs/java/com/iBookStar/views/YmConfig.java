package com.iBookStar.views;

import android.content.Context;

/**
 * Stand-in for the iBookStar novel SDK (a reading service that cannot be had here).
 */
public class YmConfig {

    public static void initNovel(Context context, String userId) {
    }
}
