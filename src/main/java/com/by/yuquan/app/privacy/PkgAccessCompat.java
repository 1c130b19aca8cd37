/*
 * Checks whether a package is installed by asking PackageManager for its info and treating
 * NameNotFoundException as not installed.
 */
package com.by.yuquan.app.privacy;

import android.content.Context;
import android.content.pm.PackageManager;

public class PkgAccessCompat {

    /**
     * Whether an app with this package name is installed.
     */
    public static boolean isPkgInstalled(Context context, String packageName) {
        try {
            // Flags 0 requests no extra details; all that matters is whether the lookup succeeds.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
