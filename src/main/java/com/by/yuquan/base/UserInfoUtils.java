package com.by.yuquan.base;

import android.content.Context;
import android.text.TextUtils;

import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The signed-in user's session as the sign-in screens store it (USERINFO, TOKEN, USERID, MOBILE,
 * REFERRER); a value that is absent or the text "null" reads as "".
 */
public class UserInfoUtils {

    private static UserInfoUtils instance;
    private Context context;

    public static synchronized UserInfoUtils getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoUtils();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    private String read(String key) {
        String value = String.valueOf(SharedPreferencesUtils.get(context, key, ""));
        return "null".equals(value) ? "" : value;
    }

    public String getToken() {
        return read("TOKEN");
    }

    public String getMobile() {
        return read("MOBILE");
    }

    /** Stores the session of a sign-in reply's data, as the sign-in screens do. */
    public void saveLogin(HashMap data) {
        SharedPreferencesUtils.put(context, "USERINFO", new Gson().toJson(data));
        SharedPreferencesUtils.put(context, "TOKEN", String.valueOf(data.get("token")));
        SharedPreferencesUtils.put(context, "USERID", String.valueOf(data.get("uid")));
        SharedPreferencesUtils.put(context, "MOBILE", String.valueOf(data.get("mobile")));
        SharedPreferencesUtils.put(context, "REFERRER", String.valueOf(data.get("referrer")));
        String bizId = String.valueOf(data.get("biz_id"));
        if (!TextUtils.isEmpty(bizId) && !"null".equals(bizId)) {
            Url.getInstance().BIZID = Integer.valueOf(bizId);
            Url.getInstance().setAttributeValue();
        }
        JpushLoginUtils.getInstance(context).setJpushTags((ArrayList<String>) data.get("push_tags"));
        JpushLoginUtils.getInstance(context).setAlias(String.valueOf(data.get("uid")));
    }
}
