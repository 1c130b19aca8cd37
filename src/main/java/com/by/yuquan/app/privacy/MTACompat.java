/*
 * Starts Tencent MTA statistics once, after the user has agreed ("isAgree" is "1"). It sets debug
 * output from AppApplication.ISDUG and registers the activity lifecycle callbacks.
 */
package com.by.yuquan.app.privacy;

import android.app.Application;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.base.LogUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

public class MTACompat {

    private static boolean enable;

    public static void init(Application context) {

        if (enable) {
            return;
        }

        // An unset preference reads as "0", which skips the start.
        String isAgree = (String) SharedPreferencesUtils.get(context, "isAgree", "0");

        if ("1".equals(isAgree)) {

            enable = true;

            LogUtil.i("SdkInit", "-------MTA sdk初始化开始-------");

            StatConfig.setDebugEnable(AppApplication.ISDUG);

            // This is why init takes an Application: the lifecycle callbacks are registered on it.
            StatService.registerActivityLifecycleCallbacks(context);

            LogUtil.i("SdkInit", "-------MTA sdk初始化结束-------");

        }

    }

}
