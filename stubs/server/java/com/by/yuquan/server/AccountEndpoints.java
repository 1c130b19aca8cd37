// Part of the backend stand-in (see StandInServer).
package com.by.yuquan.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The signed-in user's account edits: SMS codes to the account's own mobile (purpose "pay") and
 * their check, the transaction password, moving the account to a new mobile (the code goes to the
 * new number, purpose "change_phone"), the privacy switches and cancelling the account.
 */
class AccountEndpoints {

    /** An endpoint that answers signed-in users only. */
    private interface SignedIn {
        Map<String, Object> handle(Users.User user, StandInServer.Request request);
    }

    private final StandInServer server;
    private final Users users;

    AccountEndpoints(StandInServer server) {
        this.server = server;
        this.users = server.users();
    }

    private void endpoint(String path, SignedIn endpoint) {
        server.endpoint(path, r -> {
            Users.User user = users.current(r);
            return user == null ? StandInServer.error(401, "请先登录") : endpoint.handle(user, r);
        });
    }

    void register() {
        endpoint("/api/account/sms_code", (user, r) -> server.login().sendSms(user.mobile, "pay"));
        endpoint("/api/account/verify_sms", (user, r) -> r.param("sms_code").equals(server.login().lastSmsCode(user.mobile, "pay"))
                ? StandInServer.ok(null) : StandInServer.error(1, "验证码错误"));
        endpoint("/api/account/pay_password", this::setPayPassword);
        endpoint("/api/account/change_mobile", this::changeMobile);
        endpoint("/api/account/privacy", (user, r) -> StandInServer.ok(privacy(user)));
        endpoint("/api/account/set_privacy", this::setPrivacy);
        endpoint("/api/account/cancel", this::cancel);
    }

    private static Map<String, Object> done(String msg) {
        Map<String, Object> reply = StandInServer.ok(null);
        reply.put("msg", msg);
        return reply;
    }

    /** A six-digit password given twice, with the "pay" code sent to the account's mobile. */
    private Map<String, Object> setPayPassword(Users.User user, StandInServer.Request r) {
        String password = r.param("password");
        if (!password.equals(r.param("confirm_password"))) {
            return StandInServer.error(1, "两次密码输入不一致");
        }
        if (!password.matches("\\d{6}")) {
            return StandInServer.error(1, "交易密码为6位数字");
        }
        if (!server.login().checkSms(user.mobile, "pay", r.param("sms_code"))) {
            return StandInServer.error(1, "验证码错误");
        }
        users.setPayPassword(user, password);
        return done("交易密码设置成功");
    }

    /** The old mobile must be the account's; the new one must be free; data is the new profile. */
    private Map<String, Object> changeMobile(Users.User user, StandInServer.Request r) {
        String mobile = r.param("mobile");
        if (!user.mobile.equals(r.param("old_mobile"))) {
            return StandInServer.error(1, "原手机号不正确");
        }
        if (users.byMobile(mobile) != null) {
            return StandInServer.error(1, "该手机号已被绑定");
        }
        if (!server.login().checkSms(mobile, "change_phone", r.param("sms_code"))) {
            return StandInServer.error(1, "验证码错误");
        }
        user.mobile = mobile;
        return StandInServer.ok(server.userInfo(user, r.token));
    }

    /** "1" shown (the default), "0" hidden. */
    private static Map<String, Object> privacy(Users.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("if_show_user", user.profile.getOrDefault("if_show_user", "1"));
        data.put("if_show_order", user.profile.getOrDefault("if_show_order", "1"));
        return data;
    }

    private Map<String, Object> setPrivacy(Users.User user, StandInServer.Request r) {
        String type = r.param("type");
        String value = r.param("value");
        if (!type.matches("user|order") || !value.matches("[01]")) {
            return StandInServer.error(1, "参数错误");
        }
        user.profile.put("if_show_" + type, value);
        return StandInServer.ok(privacy(user));
    }

    /** An account with a mobile is cancelled with its login password; one without, on confirm. */
    private Map<String, Object> cancel(Users.User user, StandInServer.Request r) {
        if (!user.mobile.isEmpty() && !users.checkPassword(user, r.param("password"))) {
            return StandInServer.error(1, "密码错误");
        }
        users.remove(user);
        return done("账号已注销");
    }
}
