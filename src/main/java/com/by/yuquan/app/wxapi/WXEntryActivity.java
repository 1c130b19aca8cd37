/*
 * Receives the answers WeChat sends back to this app. handleIntent reads the intent that started
 * this screen and calls onReq or onResp on this handler. The code from a successful authorisation
 * goes to LoginService.wxLogin, and the server's reply picks the next screen: phone binding when
 * the reply has no mobile, otherwise the main tabs. Each branch of onReq and onResp ends with
 * finish(), so this screen is only a relay.
 */
package com.by.yuquan.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * WeChat's answers come here. An authorisation code signs in through the server; an account
 * with no phone goes on to bind one (MyLoginMobileActivity with isBind and WxIntoToken).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, AppApplication.WX_APP_ID, true).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that WeChat starts are not handled here; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an authorisation response with ERR_OK goes on; a cancel, a denial or any other kind
        // of response shows the failure toast.
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtils.showCenter(this, "微信授权失败");
            finish();
            return;
        }
        // The one-time authorisation code is what the server receives for the exchange.
        LoginService.getInstance(this).wxLogin(((SendAuth.Resp) resp).code, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // Toasts and screen starts are posted to the main thread.
                runOnUiThread(() -> {
                    // The code is compared as text, so a numeric 0 (Integer from JsonUtils) and a
                    // string "0" both pass.
                    if ("0".equals(String.valueOf(result.get("code")))) {
                        HashMap data = (HashMap) result.get("data");
                        if (TextUtils.isEmpty(String.valueOf(data.get("mobile")))) {
                            // The account must bind a phone first; the token from the reply goes
                            // along as WxIntoToken.
                            startActivity(new Intent(WXEntryActivity.this, MyLoginMobileActivity.class)
                                    .putExtra("isBind", true).putExtra("WxIntoToken", String.valueOf(data.get("token"))));
                        } else {
                            UserInfoUtils.getInstance(WXEntryActivity.this).saveLogin(data);
                            startActivity(new Intent(WXEntryActivity.this, MainTabAcitivity.class).putExtra("gohome", "/home"));
                        }
                    } else {
                        ToastUtils.showCenter(WXEntryActivity.this, String.valueOf(result.get("msg")));
                    }
                    // Closes after either outcome of the reply.
                    finish();
                });
            }

            @Override
            public void fail(HashMap result) {
                // A failed call shows the reply's msg and closes.
                ToastUtils.showCenter(WXEntryActivity.this, String.valueOf(result.get("msg")));
                finish();
            }
        });
    }
}
