package com.by.yuquan.app.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.by.yuquan.base.LogUtil;
import com.tencent.smtt.sdk.QbSdk;

/**
 * Loads the X5 web core in the background, so the first web page opens fast; stops itself when
 * the core has answered.
 */
public class PreLoadX5Service extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                LogUtil.i("SdkInit", "-------X5 内核加载完成: " + isX5 + "-------");
                stopSelf();
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
