/*
 * Starts JPush push notifications once, and only when phone-state, write-storage and read-storage
 * permissions are all granted. State lives in a lazily created holder: the one instance, hasInit,
 * and jPushEnable. If permissions are missing, nothing is set, so a later init call tries again.
 * preLoginAtWelcome uses the context stored by initWithContext, so init must have run first.
 */
package com.by.yuquan.app.privacy;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.by.yuquan.app.R;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.base.LogUtil;

public class JPushCompat {

    /**
     * Set only by initWithContext to the application context, and read by preLoginAtWelcome.
     */
    private Context context;


    public static void init(Context context) {
        // The lock covers only the hasInit check. The start itself runs outside it.
        synchronized (SingletonHolder.instance) {
            if (SingletonHolder.hasInit) {
                return;
            }
        }
        SingletonHolder.instance.initWithContext(context.getApplicationContext());
    }

    /**
     * Reports true only after a start that had all three permissions.
     */
    public static boolean enable() {

        return SingletonHolder.jPushEnable;
    }

    private void initWithContext(Context context) {
        this.context = context;
        int hasPhoneStatePermission = ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_PHONE_STATE); //是否有读取手机状态权限

        int hasExternalStoragePermission = ContextCompat.checkSelfPermission(this.context, Manifest.permission.WRITE_EXTERNAL_STORAGE); //是否有写入外部存储权限

        int hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_EXTERNAL_STORAGE); //是否有读取外部存储权限

        // All three checks must return PERMISSION_GRANTED. If any is denied, the method returns
        // without setting either flag.
        boolean hasPerms = hasPhoneStatePermission == PackageManager.PERMISSION_GRANTED && hasExternalStoragePermission == PackageManager.PERMISSION_GRANTED && hasReadExternalStoragePermission == PackageManager.PERMISSION_GRANTED;

        if (hasPerms) {

            LogUtil.i("SdkInit", "-------极光推送 sdk初始化开始-------");

            SingletonHolder.hasInit = true;

            SingletonHolder.jPushEnable = true;

            JPushInterface.init(this.context);

        //自定义通知样式---------------start
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this.context);
        builder.statusBarDrawable = R.mipmap.logo;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;
        builder.notificationDefaults=Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        JPushInterface.setDefaultPushNotificationBuilder(builder);
        //-----------------------------end

            JPushInterface.getRegistrationID(this.context);

            // The app's package name is used as the push channel.
            JPushInterface.setChannel(this.context, context.getPackageName());
            LogUtil.i("SdkInit", "-------极光推送 sdk初始化结束-------");
        }
    }

    /**
     * Needs only the phone-state permission. Without it, nothing happens.
     */
    public void preLoginAtWelcome() {

        int hasPhoneStatePermission = ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_PHONE_STATE); //是否有读取手机状态权限

        boolean hasPerms = hasPhoneStatePermission == PackageManager.PERMISSION_GRANTED;

        if (hasPerms) {

            LogUtil.i("SdkInit", "-------极光预登陆 sdk初始化开始-------");

            JpushLoginUtils.getInstance(context).jiguang_preLogin();

            LogUtil.i("SdkInit", "-------极光预登陆 sdk初始化结束-------");
        }
    }

    public static JPushCompat getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {

        /**
         * Created when SingletonHolder is first used, which is on the first init or getInstance
         * call.
         */
        private static final JPushCompat instance = new JPushCompat();

        private static boolean hasInit = false;

        private static boolean jPushEnable = false;
    }

}
