package com.tencent.stat;

import android.app.Application;

/**
 * Stand-in for Tencent MTA (a usage statistics service that cannot be had here): nothing is
 * reported.
 */
public class StatService {

    public static void registerActivityLifecycleCallbacks(Application application) {
    }
}
