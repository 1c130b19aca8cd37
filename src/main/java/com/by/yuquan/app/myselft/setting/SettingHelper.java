package com.by.yuquan.app.myselft.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

import cn.jpush.android.api.JPushInterface;

/**
 * What both settings hubs do: the cached profile, a profile field edited in a small input dialog,
 * push reminders on or off, the H5 pages, clearing the cache and signing out.
 */
class SettingHelper {

    /** The session keys the sign-in screens write. */
    private static final String[] SESSION = {"TOKEN", "USERINFO", "USERID", "MOBILE", "REFERRER", "PAY_PASSWORD", "INVITE_CODE", "LV", "LV_LOGO"};

    /** The cached profile (USERINFO), empty when signed out. */
    static HashMap userInfo(Context context) {
        HashMap data = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(context, "USERINFO", "")), HashMap.class);
        return data == null ? new HashMap() : data;
    }

    /** A profile value for showing: "" when it is absent. */
    static String value(HashMap userInfo, String key) {
        Object value = userInfo.get(key);
        return value == null || "null".equals(String.valueOf(value)) ? "" : String.valueOf(value);
    }

    interface OnSaved {
        void saved(String value);
    }

    /**
     * Asks for a new value of one profile field (nickname, alipay_account, alipay_name) and saves it
     * through MySelfService.changeUserInfo and the cached profile.
     */
    static void editProfile(final Activity activity, String title, final String field, final OnSaved onSaved) {
        final EditText input = new EditText(activity);
        input.setText(value(userInfo(activity), field));
        new AlertDialog.Builder(activity).setTitle(title).setView(input).setNegativeButton("取消", null)
                .setPositiveButton("保存", (dialog, which) -> {
                    final String text = input.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.showCenter(activity, title + "不能为空");
                        return;
                    }
                    MySelfService.getInstance(activity).changeUserInfo("nickname".equals(field) ? text : "", "", "",
                            "alipay_account".equals(field) ? text : "", "alipay_name".equals(field) ? text : "", "", new OnLoadListener<HashMap>() {
                                @Override
                                public void success(HashMap result) {
                                    activity.runOnUiThread(() -> {
                                        HashMap info = userInfo(activity);
                                        info.put(field, text);
                                        SharedPreferencesUtils.put(activity, "USERINFO", new Gson().toJson(info));
                                        ToastUtils.showCenter(activity, "修改成功");
                                        onSaved.saved(text);
                                    });
                                }

                                @Override
                                public void fail(HashMap result) {
                                    ToastUtils.showCenter(activity, String.valueOf(result.get("msg")));
                                }
                            });
                }).show();
    }

    /**
     * Shows what an edit screen answered: ChangeRealNameActivity 3 with "realname",
     * WeixNumberActivity 2 with "wx_number"; "" means unchanged.
     */
    static void showEdited(int resultCode, Intent data, TextView realname, TextView wxNumber) {
        String value = data == null ? null : data.getStringExtra(resultCode == 3 ? "realname" : "wx_number");
        if (!TextUtils.isEmpty(value) && (resultCode == 3 || resultCode == 2)) {
            (resultCode == 3 ? realname : wxNumber).setText(value);
        }
    }

    /** Turns push reminders off when on, on when off; true when they are now on. */
    static boolean togglePush(Context context) {
        boolean on = JPushInterface.isPushStopped(context);
        if (on) {
            JPushInterface.resumePush(context);
        } else {
            JPushInterface.stopPush(context);
        }
        ToastUtils.showCenter(context, on ? "已开启消息提醒" : "已关闭消息提醒");
        return on;
    }

    /** Opens an H5 page of the app (a path on BASE_HTML_URL) in the web page screen. */
    static void openPage(Context context, String path) {
        context.startActivity(new Intent(context, AutoWebViewActivity1.class).putExtra("url", Url.getInstance().BASE_HTML_URL + path));
    }

    /** Empties the cache and returns its new size for showing. */
    static String clearCache(Context context) {
        CacheUtils.getInstance().clearAllCache(context);
        ToastUtils.showCenter(context, "清除成功");
        return CacheUtils.getInstance().getTotalCacheSize(context);
    }

    /** Ends the session and goes back to the main tabs. */
    static void signOut(Activity activity) {
        for (String key : SESSION) {
            SharedPreferencesUtils.remove(activity, key);
        }
        activity.startActivity(new Intent(activity, MainTabAcitivity.class).putExtra("gohome", "/home"));
        activity.finish();
    }
}
