/*
 * Shows the signed-in user's cached profile (USERINFO) and lets them edit or bind parts of it,
 * with the shared work done by SettingHelper. showProfile redraws the labels from the cache on
 * create and on every resume, so changes other screens saved there appear when the user comes
 * back. Nickname and Alipay edits use input dialogs that save to the server and the cache and then
 * set their labels. Real name and WeChat number open edit screens for a result, and
 * onActivityResult copies the returned value into the matching label. The other entries open
 * screens or pages, start WeChat or Taobao authorisation, switch push reminders, clear the cache
 * or sign out.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.myselft.transactionpassword.MySmsTransactionPasswordActivity;
import com.by.yuquan.app.wxapi.WxUtils;
import com.by.yuquan.base.AppUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * The older settings hub (selected by USER_CONFIG setting_style "2"): the profile, bound phone,
 * Alipay and WeChat, real name, password, phone, transaction password, privacy, Taobao
 * authorisation, reminders, labels, server address, version check, cache and sign out.
 */
public class SettingMainActivity extends BaseActivity {

    /**
     * Both edit screens use this one request code, so onActivityResult tells them apart by result
     * code instead: 3 for the real name and 2 for the WeChat number.
     */
    private static final int REQUEST_EDIT = 1;

    LinearLayout right_text_layout;
    TextView right_text;
    TextView userid;
    TextView nicheng_text;
    TextView wxNumber_text;
    ImageView user_logo;
    TextView totalcachesize;
    TextView weixin_right_txt;
    RelativeLayout bingding_mobile_layout;
    TextView bingding_mobile_txt;
    TextView bingding_zfb_txt;
    TextView zfbNumber_text;
    TextView weixin_binding_right_txt;
    TextView versionName;
    TextView taobao_shouquan;
    TextView realname_label;
    TextView realname_text;
    TextView changeRealname;
    RelativeLayout setting_ip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_main);
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        right_text.setText("编辑");
        right_text_layout.setVisibility(View.VISIBLE);
        versionName.setText(AppUtils.getVerName(this));
        // This text is set once here and changes afterwards only when clearMemory shows the size
        // left after clearing.
        totalcachesize.setText(CacheUtils.getInstance().getTotalCacheSize(this));
        showProfile();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading USERINFO here shows profile changes made on screens opened from this one,
        // such as a newly bound phone.
        showProfile();
    }

    /**
     * SettingHelper.value turns an absent key or the text "null" into "", so each empty check
     * below covers both cases. For example, a profile without "mobile" shows "未绑定" in place of a
     * number.
     */
    private void showProfile() {
        HashMap info = SettingHelper.userInfo(this);
        Glide.with(this).load(SettingHelper.value(info, "avatar")).error(R.mipmap.userlogo_default).into(user_logo);
        userid.setText(SettingHelper.value(info, "uid"));
        nicheng_text.setText(SettingHelper.value(info, "nickname"));
        String mobile = SettingHelper.value(info, "mobile");
        bingding_mobile_txt.setText(TextUtils.isEmpty(mobile) ? "未绑定" : mobile);
        wxNumber_text.setText(SettingHelper.value(info, "wx_number"));
        String alipay = SettingHelper.value(info, "alipay_account");
        zfbNumber_text.setText(alipay);
        bingding_zfb_txt.setText(TextUtils.isEmpty(alipay) ? "未绑定" : "已绑定");
        // WeChat counts as bound only when the cached profile has a non-empty openid; the account
        // itself is never shown.
        weixin_binding_right_txt.setText(TextUtils.isEmpty(SettingHelper.value(info, "openid")) ? "未绑定" : "已绑定");
        realname_text.setText(SettingHelper.value(info, "realname"));
    }

    void onEditBtnClick() {
        changeNickname();
    }

    void setMobile() {
        // With no mobile cached, the sign-in screen opens in bind mode with isAllowJump false.
        // With a mobile already bound, the change-phone screen opens instead.
        if (TextUtils.isEmpty(SettingHelper.value(SettingHelper.userInfo(this), "mobile"))) {
            startActivity(new Intent(this, MyLoginMobileActivity.class).putExtra("isBind", true).putExtra("isAllowJump", false));
        } else {
            chagedPhone();
        }
    }

    void changeRealname() {
        startActivityForResult(new Intent(this, ChangeRealNameActivity.class), REQUEST_EDIT);
    }

    void onSettingIPClcik(View view) {
        startActivity(new Intent(this, SettingIpActivity.class));
    }

    void checkappupdate() {
        UpdateAppUtil.getInstance(this).updateApp(true, null);
    }

    void changeNickname() {
        // The label's setText serves as the OnSaved callback, so the label changes only after the
        // server accepts the new nickname and the cache is updated.
        SettingHelper.editProfile(this, "昵称", "nickname", nicheng_text::setText);
    }

    void clearMemory() {
        // clearCache clears the cache, shows a toast and returns the size that remains, which is
        // shown here.
        totalcachesize.setText(SettingHelper.clearCache(this));
    }

    void exitLoginClick() {
        SettingHelper.signOut(this);
    }

    void addWeiNumber() {
        startActivityForResult(new Intent(this, WeixNumberActivity.class), REQUEST_EDIT);
    }

    void settingMsgRemid() {
        // togglePush returns true when reminders are on after the switch, so this label shows the
        // new state.
        weixin_right_txt.setText(SettingHelper.togglePush(this) ? "已开启" : "已关闭");
    }

    void bindingZFB() {
        // The Alipay real-name dialog opens only after the account has been saved. If the account
        // save fails, the user is never asked for the name.
        SettingHelper.editProfile(this, "支付宝账号", "alipay_account", value -> {
            zfbNumber_text.setText(value);
            bingding_zfb_txt.setText("已绑定");
            // Nothing on this screen shows the Alipay name, so this callback does nothing;
            // editProfile has already cached the value.
            SettingHelper.editProfile(this, "支付宝实名", "alipay_name", name -> {
            });
        });
    }

    void bindingWX() {
        if (!WxUtils.isWxAppInstalledAndSupported(this)) {
            ToastUtils.showCenter(this, "您还未安装微信客户端");
            return;
        }
        // The app is registered with WeChat before the request is sent. The answer comes back
        // through WeChat's callback rather than this method, carrying state "bind" so that it can
        // be told apart from a WeChat sign-in.
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppApplication.WX_APP_ID, true);
        api.registerApp(AppApplication.WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "bind";
        api.sendReq(req);
    }

    void myLabelClick() {
        SettingHelper.openPage(this, "/labels");
    }

    void chagedPhone() {
        startActivity(new Intent(this, ChangePhoneActivity.class));
    }

    void chagedPWD() {
        startActivity(new Intent(this, ChangePWDActivity.class));
    }

    void setTransactionPWD() {
        startActivity(new Intent(this, MySmsTransactionPasswordActivity.class));
    }

    void setPrivacy() {
        startActivity(new Intent(this, PrivacySettingsActivity.class));
    }

    void taobaorenzheng() {
        // Only the success path updates the label, and it does so through runOnUiThread. A failure
        // shows Taobao's message in a toast and leaves the label as it was.
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code, String openId, String nick) {
                runOnUiThread(() -> taobao_shouquan.setText("已授权"));
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showCenter(SettingMainActivity.this, "淘宝授权失败：" + msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. A missing Intent or an empty value leaves both labels
        // unchanged.
        SettingHelper.showEdited(resultCode, data, realname_text, wxNumber_text);
    }

    @Override
    public void onClick(View v) {
    }
}
