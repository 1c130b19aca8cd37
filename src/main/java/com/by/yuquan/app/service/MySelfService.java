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

    /** Customer service: data openday, opentime, wechat. */
    public void user_service_qrcode(OnLoadListener<HashMap> listener) {
        post("/api/user/service_qrcode", params(), true, listener);
    }

    /** data.if_show_user and data.if_show_order: "1" shown, "0" hidden. */
    public void getPrivacySettings(OnLoadListener<HashMap> listener) {
        post("/api/account/privacy", params(), true, listener);
    }

    /** Hides (or shows) the user's info ("user") or orders ("order"); the caller checks code. */
    public void setPrivacySettings(String type, boolean hide, OnLoadListener<HashMap> listener) {
        post("/api/account/set_privacy", params("type", type, "value", hide ? "0" : "1"), false, listener);
    }

    /** Cancels the signed-in account: with its login password when it has a mobile, else "". */
    public void requestCancellation(String password, OnLoadListener<HashMap> listener) {
        post("/api/account/cancel", params("password", password), true, listener);
    }

    /** Sets the transaction password, given twice, with the SMS code of getSmsCodeV2_1. */
    public void setPayPassword(String smsCode, String password, String confirmPwd, OnLoadListener<HashMap> listener) {
        post("/api/account/pay_password", params("sms_code", smsCode, "password", password, "confirm_password", confirmPwd), true, listener);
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

    /**
     * One page (10 rows) of the signed-in user's team: type 1 all, 2 the direct fans, 3 the direct
     * fans' fans, 4 joined yesterday, 5 joined today, 6 all but the direct fans; keyword matches
     * nickname or phone. data: referrer, userInfo, info (the rows) and the count of each filter
     * (numAll, num1, num2, numYesterday, numToday, num6).
     */
    public void userTeamInfo(int page, int type, String keyword, OnLoadListener<HashMap> listener) {
        teamList("", page, type, keyword, "", listener);
    }

    /**
     * The same for the team of uid (a member of the signed-in user's team, "" the user), in a sort
     * order: "" team order, or time, money, orders or lv with "_desc" or "_asc".
     */
    public void teamList(String uid, int page, int type, String keyword, String sort, OnLoadListener<HashMap> listener) {
        post("/api/user/team", params("uid", uid, "page", String.valueOf(page), "type", String.valueOf(type),
                "keyword", keyword, "sort", sort), true, listener);
    }

    /**
     * A member of the team or the referrer: data.userInfo and the earnings moneying (last month),
     * moneyed (settled), money_total, money_today, money_month, with order_num and fans_num.
     */
    public void userTeamInfo(int uid, OnLoadListener<HashMap> listener) {
        post("/api/user/team_info", params("uid", String.valueOf(uid)), true, listener);
    }
}
