/*
 * Holds a public enable flag and an init method that has an empty body.
 */
package com.by.yuquan.app.privacy;

import android.content.Context;

public class BuglyCompat {

    public static boolean enable;

    public static void init(Context context) {
    }

}
