/*
 * Runs the launch screen: it checks the network, takes a new user through an agreement dialog and
 * runtime permissions, starts third-party SDKs, then fires a batch of config requests. These
 * requests fill static fields on AppApplication and cache copies in SharedPreferences for the next
 * launch. Leaving the screen is gated by CONFIG_TIMES: the home config (config_1), the goods
 * channel list (getHomeGoodChannel) and a one-second timer (startTime) each add one, and the
 * handler navigates on the message that sees 3. ERROR_NUM is shared by the retrying loaders; at 10
 * the handler waits five seconds and opens NoNetActivity. The mode set in whetherFirstUseApp picks
 * the destination, GuideActivity or the tab screen.
 */
package com.by.yuquan.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.by.yuquan.app.base.PreloadImages;
import com.by.yuquan.app.base.dialog.AgreenMentDialog;
import com.by.yuquan.app.base.dialog.NoTransactionPwdDialog;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.privacy.AlibcTradeCompat;
import com.by.yuquan.app.privacy.JPushCompat;
import com.by.yuquan.app.privacy.JVerificationCompat;
import com.by.yuquan.app.privacy.MTACompat;
import com.by.yuquan.app.privacy.MapCompat;
import com.by.yuquan.app.privacy.X5Compat;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.SuperService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.greendao.entity.DbManager;
import com.by.yuquan.base.greendao.entity.DownImageTable;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.iBookStar.views.YmConfig;
import com.xu.my_library.Tools;
import com.youquanyun.app.greendao.DownImageTableDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WelComeActivity extends Activity {

    /**
     * Request code sent with the permission request; onRequestPermissionsResult ignores results
     * that carry any other code.
     */
    private static final int PER_REQ_CODE = 8225;
    protected Activity activity;
    /**
     * Count of readiness signals. The handler navigates when a message sees exactly 3 and then
     * bumps it to 4, so no later message navigates a second time; onRestart resets it to 0.
     */
    protected int CONFIG_TIMES = 0;
    /**
     * Failure count shared by config_1, getHomeGoodChannel, config_2 and config_3. Each retries
     * only while it is below 10, and reaching 10 starts the delayed exit. Example: six home-config
     * failures plus four slide failures already reach 10.
     */
    protected int ERROR_NUM = 0;
    /**
     * greenDAO access to downloaded placeholder images, looked up by url and by fileName; set in
     * onCreate before any config request can use it.
     */
    protected DownImageTableDao dao=null;
    protected ImageView iv_bg;
    /**
     * Starts true and turns false once the agreement dialog is shown, which stops onRestart from
     * starting the config load while the user is still on the agreement step.
     */
    protected boolean isHaveShowAgree = true;
    /**
     * MODE_GUIDE leads to GuideActivity and MODE_BIZ to the tab screen; whetherFirstUseApp sets
     * mode before any navigation message can be handled.
     */
    protected final int MODE_GUIDE = 0, MODE_BIZ = 1;
    protected int mode = MODE_GUIDE;

    /**
     * Each flag records that a cached copy was loaded, so the matching server callback no longer
     * retries on error and, for config_1 and the goods channel, does not count toward CONFIG_TIMES
     * a second time.
     */
    protected boolean config_1_isOK = false, homegoodchannel_isok = false, config_2_isOK = false, config_3_isOK = false;
    protected Handler handler;
    protected PreloadImages preloadImages;

    /**
     * 是否已获得所需的全部权限
     */
    private boolean isPermissionMeetCondition() {
        // Returns true only when phone state, write storage and read storage are all granted;
        // whetherFirstUseApp uses it to skip the prompt for returning users.
        boolean isReadPhoneStatePermission = (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)) == PackageManager.PERMISSION_GRANTED ? true : false;
        boolean isWriteStoragePermission = (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) == PackageManager.PERMISSION_GRANTED ? true : false;
        boolean isReadStoragePermission = (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) == PackageManager.PERMISSION_GRANTED ? true : false;
        return (isReadPhoneStatePermission && isWriteStoragePermission && isReadStoragePermission);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        AppApplication.APP_STATUS=1;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_layout);
        // The translucent status flag, available from KitKat on, lets the welcome image draw under
        // the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //判断用户是否更新或者新安装的项目
        checkIsUpdateApp_clearWebViewCacheData();
        // activity backs isAlive, which setNetSetting checks before showing its dialog.
        activity = this;
        // The DAO must exist before initConfig runs, because the img-config callback and
        // saveFileToTable query it.
        dao=  DbManager.getInstance(this).getDaoSession().getDownImageTableDao();
        preloadImages = new PreloadImages(this);
        iv_bg = findViewById(R.id.iv_bg);
        // Errors while building the handler are swallowed; every later post and sendEmptyMessage
        // assumes handler is non-null.
        try {
            initHandler();
        }catch (Exception e){
        }
        ImageUtils.setBigImgBackground(this, iv_bg,R.mipmap.welcome) ;
        // With no network nothing is fetched. A WelcomeTransferStationActivity instance only shows
        // a toast and closes, while any other instance hands off to NoNetActivity.
        if (!HttpUitl.checkNetwork(this)) {
            if(this instanceof WelcomeTransferStationActivity){
                ToastUtils.showCenter(this,"无网络连接");
                finish();
                return;
            }
            Intent intent = new Intent(this, NoNetActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // Reached only with a network; the agreement, permission and config steps all hang off
        // this call.
        whetherFirstUseApp();

    }

    /**
     * 判断用户是不是第一次使用app,如果是第一次的话弹窗提示用户点击同意或者不同意协议
     */
    private void whetherFirstUseApp() {
        // "frist" is written true in requestPermissionsAndInitSdk, so it reads false only until
        // the user first reaches the permission step.
        boolean frist = (boolean) SharedPreferencesUtils.get(this, "frist", false);
        if (frist) {
            // Returning users go to the business screen rather than the guide.
            mode = MODE_BIZ;
            if (isPermissionMeetCondition()) {
                onPermissionGranted();
            } else {
                long time = (long) SharedPreferencesUtils.get(this, "permission_refuse_time", -1l);
                // Skips the permission prompt for 48 hours (1000 * 3600 * 48 = 172,800,000 ms)
                // after a refusal; -1 means no refusal was ever stored. Example: a refusal 10
                // hours ago leads straight to onPermissionDenial with no prompt.
                if (time != -1l && (System.currentTimeMillis() - time) <= 1000l * 3600 * 48) {
                    onPermissionDenial();
                } else {
                    requestPermissionsAndInitSdk();
                }
            }
        } else {
            mode = MODE_GUIDE;
            // The default "2" means no answer is stored and "0" means declined, so a user who
            // declined sees the agreement again on the next launch; "1" goes straight to
            // permissions.
            String isAgree = String.valueOf(SharedPreferencesUtils.get(this, "isAgree", "2"));
            if ("2".equals(isAgree) || "0".equals(isAgree)) {
                requestAgreementTipsData();
            } else {
                requestPermissionsAndInitSdk();
            }
        }
    }

    /**
     * 判断app有没有更新,如果更新了则清理webview的缓存
     */
    private void checkIsUpdateApp_clearWebViewCacheData() {
        try {
            // The stored version defaults to 0, so a fresh install also clears the WebView cache.
            // Example: stored 12 and installed 13 clears the cache, then 13 is stored.
            String isNewApp = String.valueOf(SharedPreferencesUtils.get(this, "ISNEWAPP", 0));
            int code = Integer.valueOf(isNewApp);
            int v_code = AppUtils.getVersionCode(this);
            if (v_code > code) {
                //清除缓存
                CacheUtils.getInstance().clearWebViewCacheData();
            }
            // Written on every launch, so the cache is cleared once per upgrade; a parse or lookup
            // error skips both the clear and the write.
            SharedPreferencesUtils.put(this, "ISNEWAPP", AppUtils.getVersionCode(this));
        } catch (Exception e) {

        }
    }

    /**
     * 当启动其他页面返回的时候重新初始化页面的数据
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only if this instance never showed the agreement dialog. The counters reset so
        // the three readiness signals can be counted again, while the cache flags keep their
        // values; with no network it returns and does nothing.
        if (isHaveShowAgree) {
            CONFIG_TIMES = 0;
            ERROR_NUM = 0;
            if (!HttpUitl.checkNetwork(this)) {
                return;
            }
            initConfig();
            startTime();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化handler类
     */
    protected void initHandler() throws Exception{
        // The handler is created in onCreate on the main thread, so messages sent from worker
        // threads and network callbacks are handled on the UI thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // What 0 is a readiness signal from config_1, getHomeGoodChannel or startTime.
                    case 0:
                        // Only the message that sees exactly 3 navigates; the increment to 4 turns
                        // any later readiness message into a no-op.
                        if (CONFIG_TIMES == 3) {
                            CONFIG_TIMES++;
                            if (mode == MODE_GUIDE) {
                                Intent intent = new Intent(WelComeActivity.this, GuideActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                // A non-null map from isOneTab is passed to ActivityManager to
                                // open that page instead of MainTabAcitivity.
                                LinkedTreeMap  addMap = BottonTabUtils.isOneTab();
                                if(addMap!=null){
                                    ActivityManager.getInstance().startActivity(WelComeActivity.this,addMap);
                                }else{
                                    gotoMainActivity();
                                }
                            }
                        }
                        break;
                    // What 1 means ERROR_NUM reached 10; it starts the five-second wait before
                    // leaving.
                    case 1:
                        sleepExit();
                        break;
                    // What 2 is sent by the thread in sleepExit and replaces this screen with
                    // NoNetActivity.
                    case 2:
                        Intent intent = new Intent(WelComeActivity.this, NoNetActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                }
                // Returning false lets the Handler's own handleMessage run as well; the base
                // version does nothing.
                return false;
            }
        });
    }

    private void gotoMainActivity() {
        Intent intent = new Intent(WelComeActivity.this, MainTabAcitivity.class);
        startActivity(intent);
        // Zero for both resources turns off the transition animation between the splash and the
        // tab screen.
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * 获取同意提示窗口的信息
     */
    protected void requestAgreementTipsData() {
        // Both outcomes post to handler, so the dialog and the toast run on the main thread
        // whichever thread the listener is called on.
        MySelfService.getInstance(this).getAgreementTips(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HashMap data = (HashMap) result.get("data");
                            String tips = String.valueOf(data.get("tips"));
                            // Agreeing stores "1" and moves on to permissions; declining stores
                            // "0" and closes, so the dialog comes back on the next launch.
                            AgreenMentDialog agreen = new AgreenMentDialog(WelComeActivity.this, 0, tips, new AgreenMentDialog.OnJumpListener() {
                                @Override
                                public void onClick(boolean agreed) {
                                    if (agreed) {
                                        SharedPreferencesUtils.put(WelComeActivity.this, "isAgree", "1");
                                        requestPermissionsAndInitSdk();
                                    } else {
                                        SharedPreferencesUtils.put(WelComeActivity.this, "isAgree", "0");
                                        finish();
                                    }
                                }
                            });
                            agreen.show();
                            // Keeps onRestart from starting config loads while the user is still
                            // deciding.
                            isHaveShowAgree = false;
                        } catch (Exception e) {
                            // A reply without the agreement text is a failed fetch.
                            e.printStackTrace();
                            fail(result);
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed fetch ends the launch, because the flow cannot continue past
                        // the agreement without its text.
                        ToastUtils.showCenter(WelComeActivity.this, "协议温馨提示：网络异常，程序退出");
                        finish();
                    }
                });
            }
        });
    }

    /**
     * 申请权限和初始化组件
     */
    protected void requestPermissionsAndInitSdk() {
        // Set before the prompt, so even if the process dies during it the next launch treats the
        // user as returning (MODE_BIZ) and skips the agreement.
        SharedPreferencesUtils.put(this, "frist", true);
        boolean isReadPhoneStatePermission = (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)) == PackageManager.PERMISSION_GRANTED ? true : false;
        boolean isWriteStoragePermission = (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) == PackageManager.PERMISSION_GRANTED ? true : false;
        boolean isReadStoragePermission = (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) == PackageManager.PERMISSION_GRANTED ? true : false;
        // Only missing permissions are requested; when none are missing the system prompt is
        // skipped and onPermissionGranted runs directly.
        List<String> permissionList = new ArrayList<>();
        if (!isReadPhoneStatePermission) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!isWriteStoragePermission) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!isReadStoragePermission) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), PER_REQ_CODE);
        } else {
            onPermissionGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PER_REQ_CODE:
                // A single denial counts as a refusal and stores the time for the 48-hour skip. An
                // empty grantResults array skips the loop and falls through to
                // onPermissionGranted.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        //记录拒绝授权的时间，超过48小时后再次申请授权
                        SharedPreferencesUtils.put(this, "permission_refuse_time", System.currentTimeMillis());
                        onPermissionDenial();
                        return;
                    }
                }
                onPermissionGranted();
                break;
        }
    }

    private void onPermissionGranted() {
        // Starts the SDKs, reads the IMEI and runs the JpushLoginUtils pre-login, then loads
        // config and starts the one-second timer. Navigation happens only after this method or
        // onPermissionDenial has called initConfig and startTime.
        JVerificationCompat.init(this);
        AlibcTradeCompat.init(getApplication());
        AppUtils.getIMEI(WelComeActivity.this);
        X5Compat.init(getApplicationContext());
        MapCompat.init(WelComeActivity.this);
        JPushCompat.init(getApplicationContext());
        JpushLoginUtils.getInstance(WelComeActivity.this).jiguang_preLogin();
        initConfig();
        startTime();
    }

    private void onPermissionDenial() {
        // Starts the same SDKs as the granted path without assuming permissions; the IMEI is read
        // only if phone-state access happens to be granted.
        boolean isReadPhoneStatePermission = (ActivityCompat.checkSelfPermission(WelComeActivity.this, Manifest.permission.READ_PHONE_STATE)) == PackageManager.PERMISSION_GRANTED ? true : false;
        if (isReadPhoneStatePermission) {
            AppUtils.getIMEI(WelComeActivity.this);
        }
        X5Compat.init(getApplicationContext());
        JVerificationCompat.init(this);
        MapCompat.init(WelComeActivity.this);
        AlibcTradeCompat.init(getApplication());
        // Unlike the granted path, this uses JPushCompat's welcome pre-login instead of
        // JpushLoginUtils; init gives JPushCompat its context (and starts JPush only if allowed).
        JPushCompat.init(getApplicationContext());
        // Runs after init, which gives JPushCompat its context first.
        JPushCompat.getInstance().preLoginAtWelcome();
        initConfig();
        startTime();
    }

    protected void setNetSetting() {
        // Skipped once the activity is finishing or destroyed, so no dialog is attached to a dead
        // window.
        if (isAlive()) {
            // 跳到网络设置界面
            handler.post(new Runnable() {
                @Override
                public void run() {
                    NoTransactionPwdDialog netSettingDial = new NoTransactionPwdDialog(WelComeActivity.this, R.style.common_dialog, "网络连接失败，去设置网络吧~", "去设置", false, new NoTransactionPwdDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Confirm opens the system wireless settings page.
                            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            startActivity(intent);
                        }
                    });
                    netSettingDial.show();
                }
            });
        }
    }

    protected void sleepExit() {

        // Sleeps on its own thread so the UI stays responsive; after five seconds message 2 opens
        // NoNetActivity.
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5 * 1000);
                } catch (Exception e) {
                }
                handler.sendEmptyMessage(2);
                super.run();
            }
        }.start();
    }

    /**
     * 获取页面的配置信息1
     */
    protected void config_1() {
        //先从本地拿图
        String HOMEN_CONTENT = String.valueOf(SharedPreferencesUtils.get(this, "HOMEN_CONTENT", ""));
        String HOMEN_CHILD_CONTENT = String.valueOf(SharedPreferencesUtils.get(this, "HOMEN_CHILD_CONTENT", ""));
        String FOOTERDATA = String.valueOf(SharedPreferencesUtils.get(this, "FOOTERDATA", ""));
        String THEME = String.valueOf(SharedPreferencesUtils.get(this, "THEME", ""));
        String H5_SHOUYE = String.valueOf(SharedPreferencesUtils.get(this, "H5_SHOUYE", ""));
        // H5_SHOUYE is parsed and written back as JSON on every call, whether or not the other
        // cached keys are present.
        AppApplication.H5_SHOUYE = new Gson().fromJson(H5_SHOUYE, HashMap.class);
        SharedPreferencesUtils.put(this, "H5_SHOUYE", new Gson().toJson(AppApplication.H5_SHOUYE));
        // The cache path needs content, child content and footer; THEME may be empty. On success
        // it counts a readiness signal at once, so the server reply below only refreshes data.
        if (!TextUtils.isEmpty(HOMEN_CONTENT) && !TextUtils.isEmpty(HOMEN_CHILD_CONTENT) && !TextUtils.isEmpty(FOOTERDATA)) {
            AppApplication.HOMEN_CONTENT = new Gson().fromJson(HOMEN_CONTENT, List.class);
            List childList = new Gson().fromJson(HOMEN_CHILD_CONTENT, List.class);
            // A cached child list replaces the one in memory only if memory is empty or the cached
            // list has items, so an empty cached list leaves existing data alone.
            if (AppApplication.HOMEN_CHILD_CONTENT == null) {
                AppApplication.HOMEN_CHILD_CONTENT = childList;
            } else {
                if (childList != null && childList.size() > 0) {
                    if (childList != null && childList.size() > 0) {
                        AppApplication.HOMEN_CHILD_CONTENT = childList;
                    }
                }
            }
            AppApplication.FOOTERDATA = new Gson().fromJson(FOOTERDATA, HashMap.class);
            AppApplication.THEME = new Gson().fromJson(THEME, HashMap.class);
            preloadImages.proloadHomeImg();
            // Counts on every cache hit without checking config_1_isOK, which lets onRestart count
            // again after CONFIG_TIMES is reset.
            CONFIG_TIMES++;
            handler.sendEmptyMessage(0);
            config_1_isOK = true;
        }
        //再从服务器获取
        ConfigService.getInstance(this).getAppConfig("1", new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // Success needs a code that reads "0" as a string; anything else takes the error
                // branch below.
                if ("0".equals(String.valueOf(result.get("code")))) {
                    try {
                        // The whole data object is also saved under HOME_CONFIG.
                        final HashMap data = (HashMap) result.get("data");
                        //本地存一份
                        SharedPreferencesUtils.put(WelComeActivity.this, "HOME_CONFIG", new Gson().toJson(data));
                        try {
                            // A missing or non-numeric is_app_store leaves IS_APP_STORE unchanged.
                            AppApplication.IS_APP_STORE = Integer.valueOf(String.valueOf(data.get("is_app_store")));
                        } catch (Exception e) {

                        }
                        //先把其余信息获取到,在获取内容信息
                        AppApplication.FOOTERDATA = new Gson().fromJson(String.valueOf(data.get("footer")), HashMap.class);
                        // Footer and theme are saved as the raw strings that the cache path parses
                        // on the next launch.
                        SharedPreferencesUtils.put(WelComeActivity.this, "FOOTERDATA", String.valueOf(data.get("footer")));
                        AppApplication.THEME = new Gson().fromJson(String.valueOf(data.get("theme")), HashMap.class);
                        SharedPreferencesUtils.put(WelComeActivity.this, "THEME", String.valueOf(data.get("theme")));
                        // A failed cast leaves the old H5_SHOUYE in memory and in storage.
                        try {
                            //h5商城
                            AppApplication.H5_SHOUYE = (HashMap) data.get("h5_shouye");
                            SharedPreferencesUtils.put(WelComeActivity.this, "H5_SHOUYE", new Gson().toJson(AppApplication.H5_SHOUYE));

                        } catch (Exception e) {

                        }
                        //内容
                        String shangchengString = String.valueOf(data.get("content"));
                        // Any "/mall/home" in the content text turns the mall preload on; nothing
                        // here turns it off.
                        if (shangchengString.contains("/mall/home")) {
                            AppApplication.ISPRELOADSHANGCHENG = true;
                            Log.i("DSA", "----------------------");
                        }
                        ArrayList contentList = new Gson().fromJson(String.valueOf(data.get("content")), ArrayList.class);
                        boolean isOK = false;
                        // Splits at the first item named edit-header-category: items up to and
                        // including it form HOMEN_CONTENT and the rest form the child list.
                        // Example: five items with the header at index 1 gives HOMEN_CONTENT items
                        // 0-1 and HOMEN_CHILD_CONTENT items 2-4.
                        for (int i = 0; i < contentList.size(); i++) {
                            LinkedTreeMap map = (LinkedTreeMap) contentList.get(i);
                            if (("edit-header-category").equals(String.valueOf(map.get("name")))) {
                                AppApplication.HOMEN_CONTENT = contentList.subList(0, i + 1);
                                List childList = contentList.subList(i + 1, contentList.size());
                                // If the header is the last item, the child list is empty and the
                                // child list in memory and in storage keeps its previous value.
                                if (childList != null && childList.size() > 0) {
                                    if (childList != null && childList.size() > 0) {
                                        AppApplication.HOMEN_CHILD_CONTENT = childList;
                                        SharedPreferencesUtils.put(WelComeActivity.this, "HOMEN_CHILD_CONTENT", new Gson().toJson(contentList.subList(i + 1, contentList.size())));
                                    }
                                }
                                SharedPreferencesUtils.put(WelComeActivity.this, "HOMEN_CONTENT", new Gson().toJson(contentList.subList(0, i + 1)));
                                isOK = true;
                                break;
                            }
                        }
                        // With no header item the whole list becomes the child list and the stored
                        // header is removed, so the next launch's cache path fails its non-empty
                        // check and waits for the server.
                        if (!isOK) {
                            AppApplication.HOMEN_CHILD_CONTENT = contentList;
                            SharedPreferencesUtils.remove(WelComeActivity.this, "HOMEN_CONTENT");
                        }
                        preloadImages.proloadHomeImg();

                        // Counted only when the cache did not count already. An exception anywhere
                        // in this block (a reply without its content) goes to fail, as an error
                        // code does.
                        if (!config_1_isOK) {
                            // Adds the home-config readiness signal only when the cache path did
                            // not already add it.
                            CONFIG_TIMES++;
                            handler.sendEmptyMessage(0);
                        }
                    } catch (Exception e) {
                        fail(result);
                    }
                } else {
                    // Error codes retry config_1, which rereads the cache first, only when no
                    // cache was loaded; once the shared count reaches 10 retries stop and the exit
                    // starts.
                    if (!config_1_isOK) {
                        ERROR_NUM++;
                        if (ERROR_NUM == 10) {
                            handler.sendEmptyMessage(1);
                        }
                        if (ERROR_NUM < 10) {
                            config_1();
                        }
                    }
                }
            }

            @Override
            public void fail(HashMap result) {
                if (!config_1_isOK) {
                    ERROR_NUM++;
                    if (ERROR_NUM == 10) {
                        handler.sendEmptyMessage(1);
                    }
                    if (ERROR_NUM < 10) {
                        config_1();
                    }
                }
            }
        });
    }

    /**
     * Loads the home goods channel list from the cache first, then from the server; it supplies
     * the second of the three readiness signals.
     */
    protected void getHomeGoodChannel() {
        String home_channer = String.valueOf(SharedPreferencesUtils.get(this, "home_channer", ""));
        if (!TextUtils.isEmpty(home_channer)) {
            try {
                // Only a non-empty cached list counts. Parse errors are swallowed and leave the
                // counting to the server reply.
                ArrayList contentList = (ArrayList) JsonUtils.stringToJsonObject(home_channer);
                if (contentList != null && contentList.size() > 0) {
                    AppApplication.HOME_CHANNER = contentList;
                    CONFIG_TIMES++;
                    preloadImages.proloadHomeChannal();
                    handler.sendEmptyMessage(0);
                    homegoodchannel_isok = true;
                }
            } catch (Exception e) {

            }
        }

        GoodService.getInstance(this).getGoodChannel("1", new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
                try {
                    list = (ArrayList<HashMap<String, String>>) result.get("data");
                    if (list != null && list.size() > 0) {
                        SharedPreferencesUtils.put(WelComeActivity.this, "home_channer", new Gson().toJson(list));
                        // A fresh non-empty list is always saved, but it replaces the list in
                        // memory only when the cache was not used; a cached list stays for this
                        // session and the new one is used on the next launch.
                        if (!homegoodchannel_isok) {
                            AppApplication.HOME_CHANNER = list;
                            preloadImages.proloadHomeChannal();
                        }
                    }
                } catch (Exception e) {

                }
                // Counts even when the reply held no list or failed to parse, so a bad reply
                // cannot hold up navigation.
                if (!homegoodchannel_isok) {
                    CONFIG_TIMES++;
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void fail(HashMap result) {
                // Network failures retry, rereading the cache first, while ERROR_NUM is below 10.
                if (!homegoodchannel_isok) {
                    ERROR_NUM++;
                    if (ERROR_NUM == 10) {
                        handler.sendEmptyMessage(1);
                    }
                    if (ERROR_NUM < 10) {
                        getHomeGoodChannel();
                    }
                }
            }
        });
    }

    /**
     * 获取我的配置信息=2
     */
    protected void config_2() {
        //先使用本地的信息
        String MYSELFTCONFIG = String.valueOf(SharedPreferencesUtils.get(this, "MYSELFTCONFIG", ""));
        // config_2 never adds to CONFIG_TIMES; its cache flag only stops retries.
        if (!TextUtils.isEmpty(MYSELFTCONFIG)) {
            AppApplication.MYSELFTCONFIG = new Gson().fromJson(MYSELFTCONFIG, ArrayList.class);
            preloadImages.proloadMyselfImg();
            config_2_isOK = true;
        }
        //再从服务器取
        ConfigService.getInstance(this).getAppConfig("2", new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                if ("0".equals(String.valueOf(result.get("code")))) {
                    try {
                        final HashMap data = (HashMap) result.get("data");
                        // A malformed success reply throws into the empty catch, so it neither
                        // retries nor counts an error.
                        AppApplication.MYSELFTCONFIG = new Gson().fromJson(String.valueOf(data.get("content")), ArrayList.class);
                        SharedPreferencesUtils.put(WelComeActivity.this, "MYSELFTCONFIG", String.valueOf(data.get("content")));
                        preloadImages.proloadMyselfImg();
                        if (!config_2_isOK) {
                        }
                    } catch (Exception e) {

                    }
                } else {
                    // Error codes retry only when nothing was cached, sharing ERROR_NUM with the
                    // other loaders.
                    if (!config_2_isOK) {
                        ERROR_NUM++;
                        if (ERROR_NUM == 10) {
                            handler.sendEmptyMessage(1);
                        }
                        if (ERROR_NUM < 10) {
                            config_2();
                        }
                    }
                }
            }

            @Override
            public void fail(HashMap result) {
                if (!config_2_isOK) {
                    ERROR_NUM++;
                    if (ERROR_NUM == 10) {
                        handler.sendEmptyMessage(1);
                    }
                    if (ERROR_NUM < 10) {
                        config_2();
                    }
                }
            }
        });
    }

    /**
     * Fire-and-forget loader for the search guide data: failures are ignored and it never affects
     * navigation.
     */
    protected void config_6() {
        ConfigService.getInstance(this).get_search_guide_info(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // A reply without data leaves SUPERSEARCH_DATA unchanged.
                if (result.get("data") != null) {
                    AppApplication.SUPERSEARCH_DATA = (HashMap) result.get("data");
                    preloadImages.preloadSuperSearch();
                }
            }

            @Override
            public void fail(HashMap result) {

            }
        });
    }

    protected void config_xcx() {
        ConfigService.getInstance(this).getConfig("program-config", new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                try {
                    HashMap data = (HashMap) result.get("data");
                    if (data != null) {
                        // The value sits one level down, under data and then program-config; a
                        // missing level leaves WX_XCX_CONFIG unchanged.
                        HashMap appData = (HashMap) data.get("program-config");
                        if (appData != null) {
                            AppApplication.WX_XCX_CONFIG = appData;
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(HashMap result) {

            }
        });
    }

    /**
     * Starts both the user-config and img-config requests; neither affects CONFIG_TIMES or
     * ERROR_NUM.
     */
    protected void getUserConfig() {

        ConfigService.getInstance(this).getConfig("user-config", new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // Each field below is read in its own try block, so one bad cast does not stop the
                // others.
                if (result != null && result.get("data") != null) {
                    //用户信息 （全部）
                    try {
                        AppApplication.USER_DATA = (HashMap) result.get("data");
                    } catch (Exception e) {

                    }
                    //用户信息 yonghuxinxi
                    try {
                        AppApplication.USER_CONFIG = (HashMap) (((HashMap) result.get("data")).get("user-config"));
                    } catch (Exception e) {

                    }
                    //店铺首页 dianpushouye
                    try {
                        AppApplication.SHOPINFO_PAGE_CONFIG = (HashMap) (((HashMap) result.get("data")).get("style-config"));
                    } catch (Exception e) {

                    }


                    //我的粉丝页面配置信息 wodefenshi
                    try {
                        AppApplication.FANS_PAGE_CONFIG = (HashMap) (((HashMap) result.get("data")).get("style-user-config"));
                    } catch (Exception e) {

                    }

                    // These steps run in order, so a bad rate still leaves the coupon flag and
                    // voucher names already set.
                    try {
                        if (AppApplication.USER_CONFIG != null) {
                            String IS_YOUHUIQUAN = String.valueOf(AppApplication.USER_CONFIG.get("IS_YOUHUIQUAN"));
                            // Accepts both "1" and "1.0", covering a flag that arrives as text or
                            // as a parsed number.
                            if ("1".equals(IS_YOUHUIQUAN) || "1.0".equals(IS_YOUHUIQUAN)) {
                                //显示优惠券的按钮
                                SharedPreferencesUtils.put(WelComeActivity.this, "showyouhuiquan", true);
                            } else {
                                SharedPreferencesUtils.put(WelComeActivity.this, "showyouhuiquan", false);
                            }
                            //代表了优惠券变成了赚钱或者返利等别名,taobaVouchersSY淘宝首页用的别名,taobaVouchers显示其他用的别名
                            AppApplication.taobaVouchersSY = AppApplication.taobaVouchers = String.valueOf(AppApplication.USER_CONFIG.get("vouchers_name"));
                            //收益比例
                            AppApplication.taobaRate = Double.parseDouble(String.valueOf(AppApplication.USER_CONFIG.get("rate")));
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void fail(HashMap result) {
                Log.i("ASDA", "fail");
            }
        });

        /**
         * 获取图片配置信息
         */
        ConfigService.getInstance(this).getConfig("img-config", new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap result) {
                // Posted to the main thread, so the DAO queries below run on the UI thread, while
                // downloads run on saveFileToTable's own thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HashMap data = (HashMap) result.get("data");
                            if (data != null && data.size() > 0) {
                                // Every value below is read through String.valueOf, which turns a
                                // missing key into the text "null"; that is why each check also
                                // rejects "null".
                                AppApplication.IMG_CONFIG = (HashMap) data.get("img-config");
                                if (AppApplication.IMG_CONFIG != null) {
                                    //登录页面logo
                                    String DENGLU_LOGO = String.valueOf(AppApplication.IMG_CONFIG.get("DENGLU_LOGO"));
                                    // A missing logo is stored as an empty string, so no stale
                                    // logo is kept.
                                    if (!TextUtils.isEmpty(DENGLU_LOGO) && !"null".equals(DENGLU_LOGO)) {
                                        SharedPreferencesUtils.put(WelComeActivity.this, "DENGLU_LOGO", DENGLU_LOGO);
                                    } else {
                                        SharedPreferencesUtils.put(WelComeActivity.this, "DENGLU_LOGO", "");
                                    }
                                    //是否开启开屏广告
                                    String APP_AD_STATUS = String.valueOf(AppApplication.IMG_CONFIG.get("APP_AD_STATUS"));
                                    // A missing ad status is stored as "0".
                                    if (!TextUtils.isEmpty(APP_AD_STATUS) && !"null".equals(APP_AD_STATUS)) {
                                        SharedPreferencesUtils.put(WelComeActivity.this, "APP_AD_STATUS", APP_AD_STATUS);
                                    } else {
                                        SharedPreferencesUtils.put(WelComeActivity.this, "APP_AD_STATUS", "0");
                                    }
                                    //默认图
                                    String DEFAULT_IMG = String.valueOf(AppApplication.IMG_CONFIG.get("DEFAULT_IMG"));
                                    if (!TextUtils.isEmpty(DEFAULT_IMG) && !"null".equals(DEFAULT_IMG)) {
                                        // Downloads only when no row has this exact URL. Each
                                        // image kind has a fixed file name, so a changed URL
                                        // overwrites that kind's row instead of adding a new one.
                                        List<DownImageTable> list = dao.queryBuilder().where(DownImageTableDao.Properties.Url.eq(DEFAULT_IMG)).list();
                                        if(list.size()==0){
                                            saveFileToTable(DEFAULT_IMG,getPackageName()+"default_img.png");
                                        }
                                    }

                                    String FAILURE_IMG = String.valueOf(AppApplication.IMG_CONFIG.get("FAILURE_IMG"));
                                    if (!TextUtils.isEmpty(FAILURE_IMG) && !"null".equals(FAILURE_IMG)) {
                                        List<DownImageTable> list = dao.queryBuilder().where(DownImageTableDao.Properties.Url.eq(FAILURE_IMG)).list();
                                        if(list.size()==0){
                                            saveFileToTable(FAILURE_IMG,getPackageName()+"failure_img.png");
                                        }
                                    }

                                    String NODATA_IMG = String.valueOf(AppApplication.IMG_CONFIG.get("NODATA_IMG"));
                                    AppApplication.NODATA_TEXT = String.valueOf(AppApplication.IMG_CONFIG.get("NODATA_TEXT"));
                                    if (!TextUtils.isEmpty(NODATA_IMG) && !"null".equals(NODATA_IMG)) {
                                        List<DownImageTable> list = dao.queryBuilder().where(DownImageTableDao.Properties.Url.eq(NODATA_IMG)).list();
                                        if(list.size()==0){
                                            saveFileToTable(NODATA_IMG,getPackageName()+"nodata_img.png");
                                        }
                                    }
                                    String NETERR_IMG = String.valueOf(AppApplication.IMG_CONFIG.get("NETERR_IMG"));
                                    AppApplication.NETERR_TEXT = String.valueOf(AppApplication.IMG_CONFIG.get("NETERR_TEXT"));
                                    if (!TextUtils.isEmpty(NETERR_IMG) && !"null".equals(NETERR_IMG)) {
                                        List<DownImageTable> list = dao.queryBuilder().where(DownImageTableDao.Properties.Url.eq(NETERR_IMG)).list();
                                        if(list.size()==0){
                                            saveFileToTable(NETERR_IMG,getPackageName()+"neterr_img.png");
                                        }
                                    }
                                    String LOADING_GIF = String.valueOf(AppApplication.IMG_CONFIG.get("LOADING_GIF"));
                                    if (!TextUtils.isEmpty(LOADING_GIF) && !"null".equals(LOADING_GIF)) {
                                        List<DownImageTable> list = dao.queryBuilder().where(DownImageTableDao.Properties.Url.eq(LOADING_GIF)).list();
                                        if(list.size()==0){
                                            saveFileToTable(LOADING_GIF,getPackageName()+"loading_gif.gif");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any failure in this block resets the stored logo to empty.
                            SharedPreferencesUtils.put(WelComeActivity.this, "DENGLU_LOGO", "");
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap result) {

            }
        });
    }
    /**
     * Downloads url on a new thread and upserts one DownImageTable row per file name.
     */
    public void saveFileToTable(final String url, final String filename) {
        new Thread(){
            @Override
            public void run() {
                String realUrl = "";
                // A URL without "http" is joined to BASEURL for the download, but the row keeps
                // the original url, which is what the img-config lookup compares against.
                if (!url.contains("http"))
                    realUrl = Url.getInstance().BASEURL + url;
                else
                    realUrl = url;
                byte[] fileByte=null;
                try {
                    fileByte = Tools.getFileByteFormHttp(realUrl);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // A failed download leaves the table untouched.
                if(fileByte!=null){
                    List<DownImageTable> list = dao.queryBuilder().where(DownImageTableDao.Properties.FileName.eq(filename)).list();
                    // An existing row with the same file name is updated in place and keeps its
                    // create time; otherwise a new row is stamped with the current time in
                    // milliseconds, stored as text.
                    if(list.size()>0){
                        list.get(0).setUrl(url);
                        list.get(0).setFileByte(fileByte);
                        dao.insertOrReplace(list.get(0));
                    }else{
                        DownImageTable img = new DownImageTable();
                        img.setUrl(url);
                        img.setCreateTime(new Date().getTime()+"");
                        img.setFileName(filename);
                        img.setFileByte(fileByte);
                        dao.insertOrReplace(img);
                    }
                }
            };
        }.start();

    }
    /**
     * 获取素材信息-5
     */
    protected void config_5() {
        ConfigService.getInstance(this).getMaterialConfig(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // Stores whatever data holds and preloads the material images; failures are
                // ignored.
                AppApplication.MATERIAL_TOP_DATA = (HashMap) result.get("data");
                preloadImages.preloadMaterial();
            }

            @Override
            public void fail(HashMap result) {
            }
        });
    }

    /**
     * 获取超级返利页面广告信息-4
     */
    protected void config_4() {
        // Requests app config "7" and, with code "0", parses its content string into a list for
        // the super-rebate banner.
        ConfigService.getInstance(this).getAppConfig("7", new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                if ("0".equals(String.valueOf(result.get("code")))) {
                    HashMap data = (HashMap) result.get("data");
                    String content = String.valueOf(data.get("content"));
                    ArrayList<HashMap<String, String>> list = new Gson().fromJson(content, ArrayList.class);
                    AppApplication.SUPER_CONFIG_TOP = list;
                    preloadImages.proloadSuperImg();
                }
            }

            @Override
            public void fail(HashMap result) {
            }
        });
    }

    /**
     * 获取home 轮播-3
     */
    protected void config_3() {
        // Cached slides set config_3_isOK, which only stops retries; slides never count toward
        // navigation.
        String home_slides = String.valueOf(SharedPreferencesUtils.get(this, "HOME_SLIDES_DATA", ""));
        if (!TextUtils.isEmpty(home_slides)) {
            AppApplication.HOME_SLIDES_DATA = new Gson().fromJson(home_slides, HashMap.class);
            config_3_isOK = true;
        }
        ConfigService.getInstance(this).getHomeSlides(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // Success overwrites the slides in memory and in storage; errors retry only when
                // nothing was cached.
                if ("0".equals(String.valueOf(result.get("code")))) {
                    try {
                        AppApplication.HOME_SLIDES_DATA = (HashMap) result.get("data");
                        SharedPreferencesUtils.put(WelComeActivity.this, "HOME_SLIDES_DATA", new Gson().toJson(AppApplication.HOME_SLIDES_DATA));
                        if (!config_3_isOK) {
                        }
                    } catch (Exception e) {
                        if (!config_3_isOK) {
                        }
                    }
                } else {
                    if (!config_3_isOK) {
                        ERROR_NUM++;
                        if (ERROR_NUM == 10) {
                            handler.sendEmptyMessage(1);
                        }
                        if (ERROR_NUM < 10) {
                            config_3();
                        }
                    }
                }
            }

            @Override
            public void fail(HashMap result) {
                // Network failures share ERROR_NUM with the other loaders, so they can reach the
                // exit threshold together.
                if (!config_3_isOK) {
                    ERROR_NUM++;
                    if (ERROR_NUM == 10) {
                        handler.sendEmptyMessage(1);
                    }
                    if (ERROR_NUM < 10) {
                        config_3();
                    }
                }
            }
        });
    }

    /**
     * 获取大配置
     */
    protected void initConfig() {
        // Starts every loader at once. Only config_1 and getHomeGoodChannel feed CONFIG_TIMES, and
        // the rest fill AppApplication fields whenever they answer; called from both permission
        // outcomes and from onRestart.
        getUserConfig();
        config_1();
        getHomeGoodChannel();
        getGoodsInfoLingQuanBg();
        config_2();//我的页面
        config_3();//轮播
        getSuperDoorConfig();//大牌
        config_4();//第四个页面的轮播图
        config_5();//素材二级页面轮播
        config_6();//搜索弹窗
        config_xcx();//微信小程序配置信息
        YmConfig.initNovel(getApplicationContext(), "YOUR_NOVEL_ID"); //参数说明：ApplicationContext,用户id
        MTACompat.init(getApplication());
    }

    /**
     * 获取全部大牌
     */
    protected void getSuperDoorConfig() {
        SuperService.getInstance(this).getBrandListAll(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                try {
                    // A non-list data value is swallowed, leaving SUPERDOORCONFIGDATA unchanged.
                    AppApplication.SUPERDOORCONFIGDATA = (ArrayList) result.get("data");
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(HashMap result) {

            }
        });
    }

    /*
    获取商品详情页领券背景图
     */
    protected void getGoodsInfoLingQuanBg() {
        ConfigService.getInstance(this).user_applingquan(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                if (result != null) {
                    // A value without "http" is treated as a relative path and prefixed with
                    // BASEURL.
                    String spans = String.valueOf(result.get("data"));
                    if (!TextUtils.isEmpty(spans) && spans.contains("http")) {
                        AppApplication.GOODINFOLINGQUANBG = spans;
                    } else {
                        AppApplication.GOODINFOLINGQUANBG = Url.getInstance().BASEURL + spans;
                    }
                }
            }

            @Override
            public void fail(HashMap result) {

            }
        });
    }

    protected void startTime() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Third readiness signal: after one second it adds one and sends message 0, so
                    // the splash stays up for at least about a second even when both config
                    // sources come from the cache.
                    Thread.sleep(1000);
                    CONFIG_TIMES++;
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {

                }
            }
        }.start();
    }

    public boolean isAlive() {
        if (activity == null)
            return false;
        // isDestroyed exists only from API 17; older devices check isFinishing alone, and a null
        // activity always counts as not alive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !activity.isDestroyed() && !activity.isFinishing();
        } else {
            return !activity.isFinishing();
        }
    }

}
