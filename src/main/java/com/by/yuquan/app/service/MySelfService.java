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

    /** The signed-in user's order counts: data.total, data.monthtotal (paid this month). */
    public void getOrders(OnLoadListener<HashMap> listener) {
        post("/api/user/orders", params(), false, listener);
    }

    /**
     * The signed-in user's earnings: totals, each platform's total and the periods of platform
     * type "tb", "jd" or "pdd".
     */
    public void getProfit(String type, OnLoadListener<HashMap> listener) {
        post("/api/user/profit", params("type", type), true, listener);
    }

    /** Balance, withdrawable and in-progress amounts and the payout (Alipay) account. */
    public void getWithdrawInfo(OnLoadListener<HashMap> listener) {
        post("/api/user/withdraw_info", params(), true, listener);
    }

    /** Asks to withdraw an amount (yuan) of the withdrawable money to the Alipay account. */
    public void withdraw(String amount, OnLoadListener<HashMap> listener) {
        post("/api/user/withdraw", params("amount", amount), true, listener);
    }
}
