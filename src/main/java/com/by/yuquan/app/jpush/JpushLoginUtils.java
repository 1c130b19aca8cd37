package com.by.yuquan.app.jpush;

import android.content.Context;

import com.by.yuquan.base.LogUtil;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

/**
 * One-key sign-in through JVerification (the carrier's number check).
 */
public class JpushLoginUtils {

    private static JpushLoginUtils instance;
    private Context context;

    private JpushLoginUtils(Context context) {
        this.context = context;
    }

    public static synchronized JpushLoginUtils getInstance(Context context) {
        if (instance == null) {
            instance = new JpushLoginUtils(context);
        }
        instance.context = context;
        return instance;
    }

    /**
     * Asks the carrier ahead of time for the number check, so the one-key sign-in opens at once.
     */
    public void jiguang_preLogin() {
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            LogUtil.i("JpushLoginUtils", "当前网络环境不支持一键登录");
            return;
        }
        JVerificationInterface.preLogin(context, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String content) {
                LogUtil.i("JpushLoginUtils", "预取号结果 code=" + code + " content=" + content);
            }
        });
    }
}
