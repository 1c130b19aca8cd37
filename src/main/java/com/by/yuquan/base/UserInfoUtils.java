package com.by.yuquan.base;

import android.content.Context;

/**
 * The signed-in user's session as the sign-in screens store it (TOKEN, MOBILE, USERID); a value
 * that is absent or the text "null" reads as "".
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
}
