/*
 * Starts the Alibaba Baichuan trade SDK once, and only after the user has agreed, meaning the
 * stored "isAgree" flag is "1". The result of the asynchronous start is only logged.
 */
package com.by.yuquan.app.privacy;

import android.app.Application;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.by.yuquan.base.LogUtil;
import com.by.yuquan.base.SharedPreferencesUtils;

public class AlibcTradeCompat {

    /**
     * Once set, this flag makes every later init call return at once.
     */
    private static boolean enable;

    private static AlibcTradeInitCallback callback = new AlibcTradeInitCallback() {
        @Override
        public void onSuccess() {
            LogUtil.i("SdkInit", "-------阿里百川sdk初始化成功-------");
        }

        @Override
        public void onFailure(int code, String msg) {
            LogUtil.i("SdkInit", "-------阿里百川sdk初始化失败,错误码code = " + code + " msg=" + msg + "-------");
        }
    };

    public static void init(Application context) {

        if (enable) {
            return;
        }

        // If the preference was never saved, the "0" default applies and the SDK is not started.
        String isAgree = (String) SharedPreferencesUtils.get(context, "isAgree", "0");

        if ("1".equals(isAgree)) {

            // The flag is set before the asynchronous start, so a failure reported to the callback
            // does not allow a retry.
            enable = true;

            LogUtil.i("SdkInit", "-------阿里百川sdk初始化开始-------");

            AlibcTradeSDK.asyncInit(context, callback);

        }


    }

}
