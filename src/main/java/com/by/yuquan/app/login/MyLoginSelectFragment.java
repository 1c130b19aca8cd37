/*
 * Shows the sign-in choices and sends the user on. The phone and password screens receive the
 * consent box state in the "check" extra, and this screen closes. WeChat sign-in is refused here
 * until the box is ticked and WeChat is present, and only then sends WeChat an authorisation
 * request. The logo comes from the "DENGLU_LOGO" preference when one is stored.
 */
package com.by.yuquan.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.wxapi.WxUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import butterknife.ButterKnife;

/**
 * Chooses how to sign in: phone (SMS code), WeChat, or the bottom link to password sign-in; the
 * consent box with the agreement links; close.
 */
public class MyLoginSelectFragment extends BaseFragment {

    /**
     * These view fields are read in onCreateView and onViewClicked, so they must be bound before
     * either runs.
     */
    ImageView ivBg;
    ImageView ivLogo;
    RelativeLayout rlPhoneLogin;
    RelativeLayout rlWxLogin;
    CheckBox cbLoginCheck;
    TextView tvLoginCheck;
    TextView tvYhxy;
    TextView tvYsxy;
    TextView tvLoginBottomText;
    LinearLayout other_login_layout;
    LinearLayout ll_login_bottom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_login_select, container, false);
        // The unbinder is kept, presumably so the bindings can be released when the view is torn
        // down.
        unbinder = ButterKnife.bind(this, mView);
        // The login logo of the image config, else the app's own.
        String logo = String.valueOf(SharedPreferencesUtils.get(getContext(), "DENGLU_LOGO", ""));
        // String.valueOf turns a stored null into "null", so that text counts as no logo. A value
        // starting with "http" is loaded as it is; any other value, such as a path, is put after
        // BASEURL. On error the app logo is shown.
        if (!TextUtils.isEmpty(logo) && !"null".equals(logo)) {
            Glide.with(this).load(logo.startsWith("http") ? logo : Url.getInstance().BASEURL + logo).error(R.mipmap.logo).into(ivLogo);
        }
        return mView;
    }

    /**
     * Every case is chosen by the clicked view's id; ids not listed are ignored.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            // Consent is not enforced here. It is only passed on in "check", and the chooser
            // closes, so going back does not return to it.
            case R.id.rl_phone_login:
                startActivity(new Intent(getContext(), MyLoginMobileActivity.class).putExtra("check", cbLoginCheck.isChecked()));
                getActivity().finish();
                break;
            case R.id.ll_login_bottom:
                startActivity(new Intent(getContext(), PwdLoginActivity.class).putExtra("check", cbLoginCheck.isChecked()));
                getActivity().finish();
                break;
            // The consent box is checked before the WeChat check, so an unticked box is reported
            // first.
            case R.id.rl_wx_login:
                if (!cbLoginCheck.isChecked()) {
                    ToastUtils.showCenter(getContext(), "请先查看和同意《用户服务协议》和《隐私政策》");
                } else if (!WxUtils.isWxAppInstalledAndSupported(getContext())) {
                    ToastUtils.showCenter(getContext(), "您还未安装微信客户端");
                } else {
                    // The app id is registered with WeChat before the request is sent. The scope
                    // asks for the user's profile, and WeChat hands the state "login" back with
                    // its answer.
                    IWXAPI api = WXAPIFactory.createWXAPI(getContext(), AppApplication.WX_APP_ID, true);
                    api.registerApp(AppApplication.WX_APP_ID);
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "login";
                    api.sendReq(req);
                }
                break;
            // Tapping the consent text flips the box, the same as tapping the box itself.
            case R.id.tv_login_check:
                cbLoginCheck.setChecked(!cbLoginCheck.isChecked());
                break;
            // Both agreement links open AboutAgreementActivity, told apart only by type: "2" for
            // this link and "1" for tv_ysxy.
            case R.id.tv_yhxy:
                startActivity(new Intent(getContext(), AboutAgreementActivity.class).putExtra("type", "2"));
                break;
            case R.id.tv_ysxy:
                startActivity(new Intent(getContext(), AboutAgreementActivity.class).putExtra("type", "1"));
                break;
            // Close only finishes the host activity and opens no other screen.
            case R.id.iv_close:
                getActivity().finish();
                break;
        }
    }
}
