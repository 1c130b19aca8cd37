/*
 * Looks up who owns the invite code passed in the "invite_code" extra and shows their nickname,
 * mobile and head image. Once that lookup has succeeded, the confirm button sends the same code
 * with the passed mobile, SMS code and country code, either to phone sign-in or to phone binding.
 * Both requests share one answer handler, which saves the login and opens the home tab. The lookup
 * must succeed before confirm will send anything.
 */
package com.by.yuquan.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Shows who the typed invite code belongs to; confirming signs in (or binds the phone, extra
 * "isBind") with the code, using what MyLoginMobileActivity passed: mobile, sms_code,
 * invite_code, countryCode, WxIntoToken.
 */
public class MyInviterDetailActivity extends BaseActivity {

    /**
     * Becomes true only when the lookup answers with code "0". It stays false while the lookup is
     * pending, after it fails, and when the code is not found, so confirm is blocked in each of
     * those cases.
     */
    private boolean inviterFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inviter_detail);
        setTitleName("确认邀请人");
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        final TextView name = findViewById(R.id.tv_inviter_name);
        final TextView mobile = findViewById(R.id.tv_inviter_mobile);
        final ImageView head = findViewById(R.id.iv_inviter_head);
        // The answer is handled in the listener passed in, which is wrapped together with this
        // activity.
        LoginService.getInstance(this).getInviterInfo(getIntent().getStringExtra("invite_code"), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // runOnUiThread keeps the view updates on the UI thread whichever thread the
                // callback arrives on, and runs them at once if it is already there.
                runOnUiThread(() -> {
                    // A non-zero code puts the server's message where the name would go and leaves
                    // inviterFound false.
                    if (!"0".equals(String.valueOf(result.get("code")))) {
                        name.setText(String.valueOf(result.get("msg")));
                        return;
                    }
                    HashMap data = (HashMap) result.get("data");
                    inviterFound = true;
                    name.setText(String.valueOf(data.get("nickname")));
                    mobile.setText(String.valueOf(data.get("mobile")));
                    // The logo stands in while the head image loads, and also when the address
                    // fails; a missing value becomes the text "null" and so also ends on the logo.
                    Glide.with(mContext).load(String.valueOf(data.get("head_img"))).placeholder(R.mipmap.logo).error(R.mipmap.logo).into(head);
                });
            }

            @Override
            public void fail(HashMap result) {
                // A failed lookup shows its message in the name field, so the user sees why
                // confirm will refuse.
                runOnUiThread(() -> name.setText(String.valueOf(result.get("msg"))));
            }
        }, this));
    }

    @Override
    public void onClick(View v) {
        // This guard holds every confirm until an inviter has been shown.
        if (!inviterFound) {
            ToastUtils.showCenter(this, "邀请码不存在");
            return;
        }
        Intent intent = getIntent();
        // The same handler serves both bind and sign-in, so both end the same way: a non-zero code
        // shows the message, and code "0" signs in.
        OnLoadListener<HashMap> signedIn = new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                runOnUiThread(() -> {
                    if (!"0".equals(String.valueOf(result.get("code")))) {
                        ToastUtils.showCenter(mContext, String.valueOf(result.get("msg")));
                        return;
                    }
                    // The login data is saved before the home tab opens, so the next screen finds
                    // the user signed in; this screen then closes.
                    UserInfoUtils.getInstance(mContext).saveLogin((HashMap) result.get("data"));
                    startActivity(new Intent(mContext, MainTabAcitivity.class).putExtra("gohome", "/home"));
                    finish();
                });
            }

            @Override
            public void fail(HashMap result) {
                ToastUtils.showCenter(mContext, String.valueOf(result.get("msg")));
            }
        }, this);
        String mobile = intent.getStringExtra("mobile");
        String smsCode = intent.getStringExtra("sms_code");
        String inviteCode = intent.getStringExtra("invite_code");
        String countryCode = intent.getStringExtra("countryCode");
        // With "isBind" true, the phone is bound to an existing account instead of signing in.
        if (intent.getBooleanExtra("isBind", false)) {
            String token = intent.getStringExtra("WxIntoToken");
            // If the WeChat flow passed no token, or an empty one, the saved token of the
            // signed-in user is used instead.
            if (TextUtils.isEmpty(token)) {
                token = UserInfoUtils.getInstance(this).getToken();
            }
            LoginService.getInstance(this).myBindMobile(token, mobile, smsCode, inviteCode, countryCode, signedIn);
        } else {
            LoginService.getInstance(this).myMobileLogin(mobile, smsCode, inviteCode, countryCode, signedIn);
        }
    }
}
