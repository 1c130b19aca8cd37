package com.by.yuquan.app;

import com.by.yuquan.base.SharedPreferencesUtils;

/**
 * The app as a test starts it: before the app's own start runs, the server setting (as
 * SettingIpActivity stores it) points at the stand-in server, or at no server when there is none.
 */
public class TestAppApplication extends AppApplication {

    static String serverUrl = "http://127.0.0.1:1";

    @Override
    public void onCreate() {
        SharedPreferencesUtils.put(this, "ip_state", 3);
        SharedPreferencesUtils.put(this, "ip_zdy_url", serverUrl);
        SharedPreferencesUtils.put(this, "ip_h5_url", serverUrl + "/dist/#");
        super.onCreate();
    }
}
