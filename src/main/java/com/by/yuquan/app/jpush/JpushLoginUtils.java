package com.by.yuquan.app.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.login.BindCodeActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.LogUtil;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

/**
 * One-key sign-in and phone binding through JVerification (the carrier's number check), and the
 * signed-in user's JPush alias and tags.
 */
public class JpushLoginUtils {

    /** JVerification's code for a number check that gave a token. */
    private static final int LOGIN_AUTH_OK = 6000;
    private static JpushLoginUtils instance;
    private Context context;
    private int sequence;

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

    /** The screen that answers go back to. */
    public void resetContext(Context context) {
        this.context = context;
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

    /** One-key sign-in: the carrier's token signs in (a new number goes on to the invite code). */
    public void login_jpush() {
        JVerificationInterface.loginAuth(context, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                if (code == LOGIN_AUTH_OK) {
                    oneLoginJpush(content, "", "login", "");
                } else {
                    ToastUtils.showCenter(context, "一键登录失败，请使用其他方式登录");
                }
            }
        });
    }

    /**
     * Signs in (type "login") or registers (type "register", with the invite code) the number of
     * the carrier's token. A new number opens BindCodeActivity for its invite code.
     */
    public void oneLoginJpush(final String jpushToken, String inviteCode, String type, String mobile) {
        final Context screen = context;
        LoginService.getInstance(screen).oneKeyLogin(jpushToken, inviteCode, type, new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap result) {
                final HashMap data = (HashMap) result.get("data");
                String code = String.valueOf(result.get("code"));
                if ("0".equals(code)) {
                    UserInfoUtils.getInstance(screen).saveLogin(data);
                    screen.startActivity(new Intent(screen, MainTabAcitivity.class).putExtra("gohome", "/home"));
                    finish(screen);
                } else if ("2".equals(code)) {
                    screen.startActivity(new Intent(screen, BindCodeActivity.class).putExtra("islogin", false)
                            .putExtra("jpushtoken", jpushToken).putExtra("mobile", String.valueOf(data.get("mobile")))
                            .putExtra("iscode", String.valueOf(data.get("iscode"))));
                    finish(screen);
                } else {
                    ToastUtils.showCenter(screen, String.valueOf(result.get("msg")));
                }
            }

            @Override
            public void fail(HashMap result) {
                ToastUtils.showCenter(screen, String.valueOf(result.get("msg")));
            }
        });
    }

    /**
     * Binds the device's number to the signed-in account (token) through the carrier's check;
     * BindCodeActivity takes the invite code (or skip) and sends the binding.
     */
    public void bindPhone_jpush(String mobile, final String token) {
        final Context screen = context;
        JVerificationInterface.loginAuth(screen, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                if (code == LOGIN_AUTH_OK) {
                    screen.startActivity(new Intent(screen, BindCodeActivity.class).putExtra("islogin", true)
                            .putExtra("WxIntoToken", token).putExtra("phonetoken", content)
                            .putExtra("mobile", mobile).putExtra("iscode", "0"));
                } else {
                    ToastUtils.showCenter(screen, "一键绑定失败，请使用验证码绑定");
                }
            }
        });
    }

    public void setAlias(String uid) {
        JPushInterface.setAlias(context, ++sequence, uid);
    }

    public void setJpushTags(ArrayList<String> tags) {
        JPushInterface.setTags(context, ++sequence, new HashSet<>(tags));
    }

    private static void finish(Context screen) {
        if (screen instanceof Activity) {
            ((Activity) screen).finish();
        }
    }
}
