package com.by.yuquan.app;

import android.app.Application;

import com.bumptech.glide.request.target.ViewTarget;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The application: holds the configuration the splash screen loads, shared by every screen, and
 * at start points Url at the server chosen in SettingIpActivity.
 */
public class AppApplication extends Application {

    public static AppApplication instance;
    public static boolean ISDUG = false;
    public static String WX_APP_ID = "wx_app_id";
    public static int APP_STATUS = 0;
    public static boolean IS_FIRST = true;
    public static boolean isUpdatingApp = false;
    public static int IS_APP_STORE = 0;
    public static boolean ISPRELOADSHANGCHENG = false;
    public static boolean isLevelYqmShow = true;

    public static HashMap H5_SHOUYE;
    public static List HOMEN_CONTENT;
    public static List HOMEN_CHILD_CONTENT;
    public static HashMap FOOTERDATA;
    public static HashMap THEME;
    public static ArrayList HOME_CHANNER;
    public static ArrayList MYSELFTCONFIG;
    public static HashMap SUPERSEARCH_DATA;
    public static HashMap WX_XCX_CONFIG;
    public static HashMap USER_DATA;
    public static HashMap USER_CONFIG;
    public static HashMap SHOPINFO_PAGE_CONFIG;
    public static HashMap FANS_PAGE_CONFIG;
    public static String taobaVouchers = "";
    public static String taobaVouchersSY = "";
    public static double taobaRate = 0;
    public static HashMap IMG_CONFIG;
    public static String NODATA_TEXT;
    public static String NETERR_TEXT;
    public static HashMap MATERIAL_TOP_DATA;
    public static ArrayList SUPER_CONFIG_TOP;
    public static HashMap HOME_SLIDES_DATA;
    public static ArrayList SUPERDOORCONFIGDATA;
    public static String GOODINFOLINGQUANBG;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Glide keeps its request under its own tag id, so views keep setTag for the app's use.
        // Glide takes the id once per process; a later start in the same process keeps it.
        try {
            ViewTarget.setTagId(R.id.glide_tag);
        } catch (IllegalArgumentException alreadySet) {
        }
        Url url = Url.getInstance();
        int ipState = (Integer) SharedPreferencesUtils.get(this, "ip_state", 2);
        if (ipState == 1) {
            url.BASEURL = "http://prod.service.example";
        } else if (ipState == 3) {
            url.BASEURL = String.valueOf(SharedPreferencesUtils.get(this, "ip_zdy_url", url.BASEURL));
        }
        url.BASE_HTML_URL = String.valueOf(SharedPreferencesUtils.get(this, "ip_h5_url", url.BASE_HTML_URL));
        url.setAttributeValue();
    }
}
