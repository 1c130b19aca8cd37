package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Sign-in: SMS codes, sign-in by code, password, WeChat or the carrier's number check,
 * registration, phone binding and password reset. A sign-in reply's data carries the session
 * (token, uid, mobile, referrer, biz_id, push_tags).
 */
public class LoginService extends BaseService {

    private static LoginService instance;

    private LoginService(Context context) {
        super(context);
    }

    public static synchronized LoginService getInstance(Context context) {
        if (instance == null) {
            instance = new LoginService(context);
        }
        return instance;
    }

    /** The SMS code for signing in (or binding, with a WeChat token); data.isShowInvite. */
    public void getSmsCodeV2(String mobile, String wxIntoToken, OnLoadListener<HashMap> listener) {
        post("/api/login/sms_code", params("mobile", mobile, "type", "login", "wx_token", wxIntoToken == null ? "" : wxIntoToken), true, listener);
    }

    /** An SMS code for a purpose ("reset", "register"). */
    public void getSmsCode(String mobile, String type, OnLoadListener<HashMap> listener) {
        post("/api/login/sms_code", params("mobile", mobile, "type", type), true, listener);
    }

    public void getSmsCode(String mobile, String type) {
        getSmsCode(mobile, type, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
            }

            @Override
            public void fail(HashMap result) {
            }
        });
    }

    public void myMobileLogin(String mobile, String smsCode, String inviteCode, String countryCode, OnLoadListener<HashMap> listener) {
        post("/api/login/mobile", params("mobile", mobile, "sms_code", smsCode, "invite_code", inviteCode, "countryCode", countryCode), false, listener);
    }

    /** Binds the phone to the account of the token (a session or a WeChat sign-in). */
    public void myBindMobile(String token, String mobile, String smsCode, String inviteCode, String countryCode, OnLoadListener<HashMap> listener) {
        post("/api/login/bind_mobile", params("token", token, "mobile", mobile, "sms_code", smsCode, "invite_code", inviteCode, "countryCode", countryCode), false, listener);
    }

    public void pwdLogin(String mobile, String pwd, String countryCode, OnLoadListener<HashMap> listener) {
        post("/api/login/pwd", params("mobile", mobile, "password", pwd, "countryCode", countryCode), false, listener);
    }

    public void resetPwd(String mobile, String smsCode, String pwd, String confirmPwd, String countryCode, OnLoadListener<HashMap> listener) {
        post("/api/login/reset_pwd", params("mobile", mobile, "sms_code", smsCode, "password", pwd, "confirm_password", confirmPwd, "countryCode", countryCode), false, listener);
    }

    public void register(String mobile, String smsCode, String inviteCode, String pwd, String confirmPwd, OnLoadListener<HashMap> listener) {
        post("/api/login/register", params("mobile", mobile, "sms_code", smsCode, "invite_code", inviteCode, "password", pwd, "confirm_password", confirmPwd), true, listener);
    }

    /** The QR code's invite code. */
    public void getMobileScanYqm(String qrcode, OnLoadListener<HashMap> listener) {
        post("/api/user/short_link", params("url", qrcode), false, listener);
    }

    /** The account an invite code belongs to: data nickname, mobile, head_img. */
    public void getInviterInfo(String inviteCode, OnLoadListener<HashMap> listener) {
        post("/api/user/inviter", params("invite_code", inviteCode), false, listener);
    }

    /** Signs in with the code WeChat's authorisation answered with. */
    public void wxLogin(String code, OnLoadListener<HashMap> listener) {
        post("/api/login/wx", params("code", code), false, listener);
    }

    /** Binds the number of a carrier check (phoneToken) to the account of wxIntoToken. */
    public void bindMobileJpush(String wxIntoToken, String mobile, String inviteCode, String phoneToken, OnLoadListener<HashMap> listener) {
        post("/api/login/onekey_bind", params("token", wxIntoToken, "mobile", mobile, "invite_code", inviteCode, "login_token", phoneToken), true, listener);
    }

    /**
     * Signs in with the carrier's number check; type "register" creates the account of a new
     * number. A new number without an invite code answers code 2 with data.mobile and data.iscode.
     */
    public void oneKeyLogin(String loginToken, String inviteCode, String type, OnLoadListener<HashMap> listener) {
        post("/api/login/onekey", params("login_token", loginToken, "invite_code", inviteCode, "type", type), false, listener);
    }

    /** The signed-in user's profile, level and figures. */
    public void getUserInfo(OnLoadListener<HashMap> listener) {
        post("/api/user/info", params(), false, listener);
    }
}
