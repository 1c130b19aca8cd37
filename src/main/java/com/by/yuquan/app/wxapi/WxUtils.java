/*
 * Reports whether the WeChat app can be used. It first asks PkgAccessCompat whether the WeChat
 * package is installed. Only if it is does it create an SDK API object with the app's id and
 * return that object's own installed check.
 */
package com.by.yuquan.app.wxapi;

import android.content.Context;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.privacy.PkgAccessCompat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxUtils {
    public static boolean isWxAppInstalledAndSupported(Context context) {
        /**判断是否存在tencent.mm包名（微信包名）**/
        if (!PkgAccessCompat.isPkgInstalled(context,"com.tencent.mm")) {
            return false;
        }
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, AppApplication.WX_APP_ID);
        return msgApi.isWXAppInstalled();
    }
}
