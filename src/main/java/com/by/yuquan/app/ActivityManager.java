/*
 * Looks a config entry's link up in the route table and opens that page. getRoute first passes the
 * link through variant, which may append a style value read from the AppApplication config maps,
 * and then looks the result up in ROUTES. startActivity reads "link" from the entry and shows a
 * toast when there is no usable page. Otherwise it starts an Activity page directly, or starts
 * FragmentHostActivity for a Fragment page, and copies every entry value into the Intent as a
 * String extra. FragmentHostActivity resolves the same "link" extra again through getRoute, so
 * both lookups see the current style config.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.home.HomeIndex_listFrament;
import com.by.yuquan.app.home.HomeIndex_listFramentV2;
import com.by.yuquan.app.home.NearByShopListFragment;
import com.by.yuquan.app.home.OfflineGoodsListFragment;
import com.by.yuquan.app.home.ZeroValueBuyGoodsListFragment;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.app.myselft.CustomerServiceFragment;
import com.by.yuquan.app.myselft.MySelfFragment;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.material.MaterialFragment;
import com.by.yuquan.app.shopinfo.ShareActivityV3_2;
import com.by.yuquan.app.shopinfo.ShareActivity_2;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity_forApi;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.google.AutoTitleWeb_googel_ViewActiuvity;
import com.by.yuquan.app.webview.google.TestWebViewActiuvity;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;
import com.by.yuquan.app.myselft.profit.ProfitMainActivity;
import com.by.yuquan.app.myselft.profit.ProfitMainActivity1;
import com.by.yuquan.app.home.search.HomeSearchFragment;
import com.by.yuquan.app.superSearch.SuperSearchFragment;
import com.by.yuquan.app.myselft.fans.v1.FansListFragment;
import com.by.yuquan.app.myselft.fans.v2.MyFansListFragment;
import com.by.yuquan.app.myselft.fans.v3.FansInfoFragment_v3;
import com.by.yuquan.app.myselft.fans.v3.MyFansListFragment_v3;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the page a config entry points at. Each entry (a footer tab, a menu row) carries a
 * "link"; the route table maps that link to the page's class. An Activity is started, a Fragment
 * is shown in FragmentHostActivity (MainTabAcitivity shows it as a tab instead); the entry's
 * other values travel as String extras.
 */
public class ActivityManager {

    /**
     * Keys are links after variant has run, and one class may sit under several keys. The table is
     * filled once by the static block and only read after that.
     */
    private static final HashMap<String, Class<?>> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/home", HomeIndex_listFramentV2.class);
        ROUTES.put("/supersearch", SuperSearchFragment.class);
        ROUTES.put("/home_search", HomeSearchFragment.class);
        ROUTES.put("/home_list", HomeIndex_listFrament.class);
        ROUTES.put("/offline_goods", OfflineGoodsListFragment.class);
        ROUTES.put("/nearby_shops", NearByShopListFragment.class);
        ROUTES.put("/zero_buy", ZeroValueBuyGoodsListFragment.class);
        ROUTES.put("/mine", MySelfFragment.class);
        ROUTES.put("/about", AboutFragment.class);
        ROUTES.put("/customer_service", CustomerServiceFragment.class);
        // "/setting" with no setting_style in USER_CONFIG stays "/setting" and lands here, on the
        // same page as style "1".
        ROUTES.put("/setting", MySettingMainActivity.class);
        ROUTES.put("/setting/1", MySettingMainActivity.class);
        ROUTES.put("/setting/2", SettingMainActivity.class);
        ROUTES.put("/webview", AutoWebViewActivity1.class);
        ROUTES.put("/webview_api", AutoTitleWebViewActivity_forApi.class);
        ROUTES.put("/webview_google", AutoTitleWeb_googel_ViewActiuvity.class);
        ROUTES.put("/webview_test", TestWebViewActiuvity.class);
        ROUTES.put("/profit/1", ProfitMainActivity.class);
        ROUTES.put("/profit/2", ProfitMainActivity1.class);
        ROUTES.put("/extract_cash", ExtractCashFragment.class);
        // There is no plain "/fans" key, so "/fans" without a fans_style resolves to null and
        // startActivity shows its toast. The same holds for "/profit" and "/share" without a
        // style.
        ROUTES.put("/fans/1", FansListFragment.class);
        ROUTES.put("/fans/2", MyFansListFragment.class);
        ROUTES.put("/fans/3", MyFansListFragment_v3.class);
        ROUTES.put("/fans/info", FansInfoFragment_v3.class);
        ROUTES.put("/material", MaterialFragment.class);
        ROUTES.put("/share/2", ShareActivity_2.class);
        ROUTES.put("/share/3", ShareActivityV3_2.class);
    }

    private static ActivityManager instance;

    private ActivityManager() {
    }

    /**
     * Lazily creates one shared instance, and synchronized keeps concurrent first calls from
     * making two. All routing state is static anyway.
     */
    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    /** The page class of a link, or null when the link has no route. */
    public Class<?> getRoute(String link) {
        return ROUTES.get(variant(link));
    }

    /**
     * A page with variants is picked by the style config the splash loads: "/fans" with
     * FANS_PAGE_CONFIG fans_style "3" is the page of "/fans/3"; with no style, the link itself.
     */
    private static String variant(String link) {
        HashMap config = null;
        String key = null;
        // The link must not be null, because a switch on a null String throws
        // NullPointerException. Links not listed here leave config null and come back unchanged.
        switch (link) {
            case "/fans":
                config = AppApplication.FANS_PAGE_CONFIG;
                key = "fans_style";
                break;
            case "/profit":
                config = AppApplication.USER_CONFIG;
                key = "profit_style";
                break;
            case "/setting":
                config = AppApplication.USER_CONFIG;
                key = "setting_style";
                break;
            case "/share":
                config = AppApplication.SHOPINFO_PAGE_CONFIG;
                key = "share_style";
                break;
        }
        // config is null before the splash has loaded it, and style is null when the key is
        // absent. Either way the link is returned as it stands.
        Object style = config == null ? null : config.get(key);
        // The style's text is appended after a slash, so "/share" with share_style "3" becomes
        // "/share/3", which maps to ShareActivityV3_2.
        return style == null ? link : link + "/" + style;
    }

    public void startActivity(Context context, LinkedTreeMap map) {
        // A missing "link" becomes the text "null", which matches no route, so it ends in the
        // toast below.
        Class<?> target = getRoute(String.valueOf(map.get("link")));
        // Pages must extend Activity or the support Fragment, because those are the only two ways
        // this method knows to show a class.
        if (target == null || !(Activity.class.isAssignableFrom(target) || Fragment.class.isAssignableFrom(target))) {
            ToastUtils.showCenter(context, "该功能暂未开放");
            return;
        }
        Intent intent = new Intent(context, Activity.class.isAssignableFrom(target) ? target : FragmentHostActivity.class);
        // Every value passes through String.valueOf, so numbers and nested maps arrive as their
        // text. The "link" extra keeps the original link, not the variant.
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            intent.putExtra(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        context.startActivity(intent);
    }
}
