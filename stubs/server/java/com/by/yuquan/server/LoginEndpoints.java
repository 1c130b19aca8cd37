// Part of the backend stand-in (see StandInServer).
package com.by.yuquan.server;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sign-in: SMS codes (it stands in for the SMS gateway too: each code is printed and kept, and
 * checked once), sign-in by code, password, WeChat and the carrier's number check, registration
 * with invite codes (the code's owner becomes the referrer), phone binding, password reset,
 * inviter lookup, invitation short links and agreements.
 */
public class LoginEndpoints {

    private final StandInServer server;
    private final Users users;
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    LoginEndpoints(StandInServer server) {
        this.server = server;
        this.users = server.users();
    }

    void register() {
        server.endpoint("/api/login/sms_code", r -> sendSms(r.param("mobile"), r.param("type")));
        server.endpoint("/api/login/mobile", r -> mobileLogin(r));
        server.endpoint("/api/login/bind_mobile", r -> bindMobile(r));
        server.endpoint("/api/login/pwd", r -> passwordLogin(r.param("mobile"), r.param("password")));
        server.endpoint("/api/login/reset_pwd", r -> resetPassword(r));
        server.endpoint("/api/login/register", r -> registerAccount(r));
        server.endpoint("/api/login/wx", r -> wxLogin(r.param("code")));
        server.endpoint("/api/login/onekey", r -> oneKeyLogin(r));
        server.endpoint("/api/login/onekey_bind", r -> oneKeyBind(r));
        server.endpoint("/api/user/inviter", r -> inviter(r.param("invite_code")));
        server.endpoint("/api/user/short_link", r -> shortLink(r.param("url")));
        server.endpoint("/api/user/invitation", r -> invitation(users.current(r)));
        server.endpoint("/api/user/agreement", r -> {
            Object agreement = server.seed().getAsJsonObject("agreements").get(r.param("type"));
            return agreement == null ? StandInServer.error(1, "没有该协议") : StandInServer.ok(agreement);
        });
    }

    /** The last SMS code sent to a mobile for a purpose, while it is unused. */
    public String lastSmsCode(String mobile, String type) {
        return smsCodes.get(type + ":" + mobile);
    }

    Map<String, Object> sendSms(String mobile, String type) {
        if (!mobile.matches("1[3-9]\\d{9}")) {
            return StandInServer.error(1, "手机号格式错误");
        }
        Users.User user = users.byMobile(mobile);
        if ("reset".equals(type) && user == null) {
            return StandInServer.error(1, "该手机号未注册");
        }
        if ("register".equals(type) && user != null) {
            return StandInServer.error(1, "该手机号已注册");
        }
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(type + ":" + mobile, code);
        System.out.println("SMS to " + mobile + " [" + type + "]: " + code);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isShowInvite", user == null ? "1" : "0");
        return StandInServer.ok(data);
    }

    /** Checks an SMS code once: a right code is used up, a wrong one stays. */
    boolean checkSms(String mobile, String type, String code) {
        return !code.isEmpty() && smsCodes.remove(type + ":" + mobile, code);
    }

    private Map<String, Object> signedIn(Users.User user) {
        return StandInServer.ok(user.info(users.signIn(user)));
    }

    /** The referrer an invite code gives: "0" for none, null when the code is unknown. */
    private String referrerOf(String inviteCode) {
        if (inviteCode.isEmpty()) {
            return "0";
        }
        Users.User owner = users.byInviteCode(inviteCode);
        return owner == null ? null : owner.uid;
    }

    private Map<String, Object> mobileLogin(StandInServer.Request r) {
        String mobile = r.param("mobile");
        if (!checkSms(mobile, "login", r.param("sms_code"))) {
            return StandInServer.error(1, "验证码错误");
        }
        Users.User user = users.byMobile(mobile);
        if (user == null) {
            String referrer = referrerOf(r.param("invite_code"));
            if (referrer == null) {
                return StandInServer.error(1, "邀请码不存在");
            }
            user = users.create(mobile, "", referrer);
        }
        return signedIn(user);
    }

    private Map<String, Object> bind(Users.User user, String token, String mobile, String inviteCode) {
        if (user == null) {
            return StandInServer.error(401, "请先登录");
        }
        Users.User owner = users.byMobile(mobile);
        if (owner != null && owner != user) {
            return StandInServer.error(1, "该手机号已绑定其他账号");
        }
        String referrer = referrerOf(inviteCode);
        if (referrer == null) {
            return StandInServer.error(1, "邀请码不存在");
        }
        user.mobile = mobile;
        if ("0".equals(user.referrer) && !referrer.equals(user.uid)) {
            user.referrer = referrer;
        }
        return StandInServer.ok(user.info(token));
    }

    private Map<String, Object> bindMobile(StandInServer.Request r) {
        if (!checkSms(r.param("mobile"), "login", r.param("sms_code"))) {
            return StandInServer.error(1, "验证码错误");
        }
        String token = r.param("token");
        return bind(users.byToken(token), token, r.param("mobile"), r.param("invite_code"));
    }

    private Map<String, Object> passwordLogin(String mobile, String password) {
        Users.User user = users.byMobile(mobile);
        if (user == null || !users.checkPassword(user, password)) {
            return StandInServer.error(1, "手机号或密码错误");
        }
        return signedIn(user);
    }

    private static Map<String, Object> passwordRule(String password, String confirm) {
        if (!password.equals(confirm)) {
            return StandInServer.error(1, "两次密码输入不一致");
        }
        if (password.length() < 6 || password.length() > 32) {
            return StandInServer.error(1, "密码长度为6-32位");
        }
        return null;
    }

    private Map<String, Object> resetPassword(StandInServer.Request r) {
        Map<String, Object> refused = passwordRule(r.param("password"), r.param("confirm_password"));
        if (refused != null) {
            return refused;
        }
        Users.User user = users.byMobile(r.param("mobile"));
        if (user == null || !checkSms(r.param("mobile"), "reset", r.param("sms_code"))) {
            return StandInServer.error(1, "验证码错误");
        }
        users.setPassword(user, r.param("password"));
        return done("密码重置成功");
    }

    private Map<String, Object> registerAccount(StandInServer.Request r) {
        Map<String, Object> refused = passwordRule(r.param("password"), r.param("confirm_password"));
        if (refused != null) {
            return refused;
        }
        String mobile = r.param("mobile");
        if (users.byMobile(mobile) != null) {
            return StandInServer.error(1, "该手机号已注册");
        }
        String referrer = referrerOf(r.param("invite_code"));
        if (referrer == null) {
            return StandInServer.error(1, "邀请码不存在");
        }
        if (!checkSms(mobile, "register", r.param("sms_code"))) {
            return StandInServer.error(1, "验证码错误");
        }
        users.create(mobile, r.param("password"), referrer);
        return done("注册成功");
    }

    private static Map<String, Object> done(String msg) {
        Map<String, Object> reply = StandInServer.ok(null);
        reply.put("msg", msg);
        return reply;
    }

    /** WeChat's authorisation code names the WeChat account; it stands in for WeChat's server. */
    private Map<String, Object> wxLogin(String code) {
        if (code.isEmpty()) {
            return StandInServer.error(1, "微信授权失败");
        }
        // WeChat's server takes each authorisation code only once and returns an openid that is
        // not built from the code's text. Here any non-empty code is accepted any number of times,
        // and the openid is just the code with a prefix, so the same code always reaches the same
        // account.
        String openid = "wx-" + code;
        Users.User user = users.byOpenid(openid);
        if (user == null) {
            user = users.create("", "", "0");
            user.openid = openid;
        }
        return signedIn(user);
    }

    /** The number a carrier check's token was made for ("jv-NUMBER-nonce"), or null. */
    private static String numberOf(String loginToken) {
        String[] parts = loginToken.split("-");
        return parts.length == 3 && "jv".equals(parts[0]) && parts[1].matches("1[3-9]\\d{9}") ? parts[1] : null;
    }

    private Map<String, Object> oneKeyLogin(StandInServer.Request r) {
        String mobile = numberOf(r.param("login_token"));
        if (mobile == null) {
            return StandInServer.error(1, "号码认证失败");
        }
        Users.User user = users.byMobile(mobile);
        if (user != null) {
            return signedIn(user);
        }
        boolean inviteRequired = server.seed().getAsJsonObject("login").get("invite_required").getAsBoolean();
        String inviteCode = r.param("invite_code");
        if (!"register".equals(r.param("type")) || (inviteRequired && inviteCode.isEmpty())) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("mobile", mobile);
            data.put("iscode", inviteRequired ? "1" : "0");
            Map<String, Object> reply = StandInServer.error(2, "请填写邀请码");
            reply.put("data", data);
            return reply;
        }
        String referrer = referrerOf(inviteCode);
        if (referrer == null) {
            return StandInServer.error(1, "邀请码不存在");
        }
        return signedIn(users.create(mobile, "", referrer));
    }

    private Map<String, Object> oneKeyBind(StandInServer.Request r) {
        String mobile = numberOf(r.param("login_token"));
        if (mobile == null) {
            return StandInServer.error(1, "号码认证失败");
        }
        String token = r.param("token");
        return bind(users.byToken(token), token, mobile, r.param("invite_code"));
    }

    private Map<String, Object> inviter(String inviteCode) {
        Users.User owner = users.byInviteCode(inviteCode);
        if (owner == null) {
            return StandInServer.error(1, "邀请码不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nickname", owner.nickname);
        data.put("mobile", owner.mobile.length() == 11 ? owner.mobile.substring(0, 3) + "****" + owner.mobile.substring(7) : owner.mobile);
        data.put("head_img", server.baseUrl() + "/img/default.png");
        return StandInServer.ok(data);
    }

    private Map<String, Object> shortLink(String url) {
        int at = url.indexOf("/s/");
        Users.User owner = at < 0 ? null : users.byShortLink(url.substring(at));
        return owner == null ? StandInServer.error(1, "二维码无效") : StandInServer.ok(owner.inviteCode);
    }

    private Map<String, Object> invitation(Users.User user) {
        if (user == null) {
            return StandInServer.error(401, "请先登录");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("referrer", user.referrer);
        data.put("invite_code", user.inviteCode);
        return StandInServer.ok(data);
    }
}
