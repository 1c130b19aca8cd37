/*
 * Prepares the Tencent X5 web engine once, after the user has agreed ("isAgree" is "1"). It turns
 * on the speedy classloader setting and starts PreLoadX5Service.
 */
package com.by.yuquan.app.privacy;

import android.content.Context;
import android.content.Intent;

import com.by.yuquan.app.base.PreLoadX5Service;
import com.by.yuquan.base.LogUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class X5Compat {

    private static boolean enable;

    public static void init(Context context) {

        if (enable) {
            return;
        }

        String isAgree = (String) SharedPreferencesUtils.get(context, "isAgree", "0");

        if ("1".equals(isAgree)) {

            // The flag is set before the try block, so a thrown exception still prevents any
            // retry.
            enable = true;

            LogUtil.i("SdkInit", "-------X5 sdk初始化开始-------");

            try {
                HashMap<String, Object> map = new HashMap<>();
                // The settings map is applied through QbSdk.initTbsSettings before the preload
                // service starts.
                map.put("use_speedy_classloader", true);

                QbSdk.initTbsSettings(map);

                Intent intent = new Intent(context, PreLoadX5Service.class);

                context.startService(intent);

            } catch (Exception e) {

            }
            // This log line is written even when the try block threw.
            LogUtil.i("SdkInit", "-------X5 sdk初始化结束-------");

        }

    }
}
