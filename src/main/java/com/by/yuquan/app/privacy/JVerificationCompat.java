/*
 * Starts the JVerification SDK once, and only after the user has agreed, meaning "isAgree" is "1".
 * Debug mode is then switched off.
 */
package com.by.yuquan.app.privacy;

import android.content.Context;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.by.yuquan.base.LogUtil;
import com.by.yuquan.base.SharedPreferencesUtils;

/**
 * 极光认证 sdk 初始化
 */

public class JVerificationCompat {

    private static boolean enable;

    public static void init(Context context) {

        if (enable) {
            return;
        }

        // The "0" default means no start until agreement is saved.
        String isAgree = (String) SharedPreferencesUtils.get(context, "isAgree", "0");
        if ("1".equals(isAgree)) {

            // The flag is set before the SDK calls, so any later init returns at once.
            enable = true;
            LogUtil.i("SdkInit", "-------极光认证 sdk初始化开始-------");
            JVerificationInterface.init(context.getApplicationContext());

            JVerificationInterface.setDebugMode(false);
            LogUtil.i("SdkInit", "-------极光认证 sdk初始化结束-------");
        }


    }

}
