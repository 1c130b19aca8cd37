package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The signed-in user's own things: agreement, profile, orders, team.
 */
public class MySelfService extends BaseService {

    private static MySelfService instance;

    private MySelfService(Context context) {
        super(context);
    }

    public static synchronized MySelfService getInstance(Context context) {
        if (instance == null) {
            instance = new MySelfService(context);
        }
        return instance;
    }

    /** The agreement and privacy text shown at first use. */
    public void getAgreementTips(OnLoadListener<HashMap> listener) {
        post("/api/user/agreement_tips", params(), true, listener);
    }

    /** Completes the signed-in user's invitation data (the referrer) after sign-in. */
    public void postInvitationData(OnLoadListener<HashMap> listener) {
        post("/api/user/invitation", params(), true, listener);
    }

    /** An agreement's text: type "1" privacy policy, "2" user agreement, "3" trade agreement. */
    public void getAgreement(String type, OnLoadListener<HashMap> listener) {
        post("/api/user/agreement", params("type", type), true, listener);
    }

    /** Edits the signed-in user's profile; an empty value leaves that field as it is. */
    public void changeUserInfo(String nickname, String avatar, String realname, String alipayAccount, String alipayName, String wxNumber, OnLoadListener<HashMap> listener) {
        post("/api/user/change_info", params("nickname", nickname, "avatar", avatar, "realname", realname,
                "alipay_account", alipayAccount, "alipay_name", alipayName, "wx_number", wxNumber), true, listener);
    }
}
