package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for Baidu's map SDK (a map service that cannot be had here).
 */
public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
