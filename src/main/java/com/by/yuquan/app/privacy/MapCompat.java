/*
 * Starts the Baidu Map SDK once. The gate is whether both external-storage permissions are
 * granted; the "isAgree" flag is not checked. If the permissions are missing, the flag stays false
 * so a later call can retry.
 */
package com.by.yuquan.app.privacy;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.baidu.mapapi.SDKInitializer;
import com.by.yuquan.base.LogUtil;

public class MapCompat {

    private static boolean enable;

    public static void init(Context context) {

        if (enable) {
            return;
        }

        //需要读写外存权限，没有则不调用百度地图sdk
        int hasExternalStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE); //写入外部存储权限

        int hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE); //读取外部存储权限

        // Both the write and read permissions must be granted.
        boolean hasPerms = hasExternalStoragePermission == PackageManager.PERMISSION_GRANTED && hasReadExternalStoragePermission == PackageManager.PERMISSION_GRANTED;

        if (hasPerms) {

            // Set only on this path, so a call made before the permissions are granted does not
            // block later attempts.
            enable = true;

            LogUtil.i("SdkInit", "-------百度地图 sdk初始化开始-------");

            // Uses the application context, whatever context the caller passed in.
            SDKInitializer.initialize(context.getApplicationContext());

            LogUtil.i("SdkInit", "-------百度地图 sdk初始化结束-------");
        }
    }

}
