// Part of the backend stand-in (see StandInServer).
package com.by.yuquan.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The accounts: users with salted password hashes, their referrers (fans and teams follow from
 * them) and invite codes, and the sessions that sign-in hands out as tokens.
 */
public class Users {

    /** One account. */
    public static class User {
        public final String uid;
        public String mobile = "";
        public String nickname = "";
        public String inviteCode;
        public String referrer = "0";
        public String openid = "";
        /** Profile fields the user edits (nickname aside): avatar, realname, wx_number, alipay... */
        public final Map<String, String> profile = new LinkedHashMap<>();
        public long createdAt = System.currentTimeMillis() / 1000;
        /** When the user last signed in (seconds), 0 for never. */
        public long loginAt;
        String salt;
        String passwordHash = "";
        String payPasswordHash = "";

        User(String uid) {
            this.uid = uid;
        }

        /** What sign-in and the profile reply carry. */
        public Map<String, Object> info(String token) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", token);
            data.put("uid", uid);
            data.put("mobile", mobile);
            data.put("nickname", nickname);
            data.put("invite_code", inviteCode);
            data.put("referrer", referrer);
            data.put("biz_id", 1);
            data.put("push_tags", new ArrayList<>(Collections.singletonList("user")));
            data.put("created_at", String.valueOf(createdAt));
            data.putAll(profile);
            return data;
        }
    }

    private final Map<String, User> byUid = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUid = 10001;

    Users(JsonObject seed) {
        if (seed.has("users")) {
            for (JsonElement element : seed.getAsJsonArray("users")) {
                JsonObject u = element.getAsJsonObject();
                User user = create(u.get("mobile").getAsString(), u.get("password").getAsString(),
                        u.has("referrer") ? u.get("referrer").getAsString() : "0");
                user.nickname = u.get("nickname").getAsString();
                user.inviteCode = u.get("invite_code").getAsString();
                if (u.has("days_ago")) {
                    user.createdAt -= u.get("days_ago").getAsLong() * 86400;
                }
                for (String field : new String[]{"wx_number", "lv"}) {
                    if (u.has(field)) {
                        user.profile.put(field, u.get(field).getAsString());
                    }
                }
            }
        }
    }

    /** A new account; the referrer is a uid or "0". */
    public synchronized User create(String mobile, String password, String referrer) {
        User user = new User(String.valueOf(nextUid++));
        user.mobile = mobile;
        user.referrer = referrer;
        user.nickname = mobile.isEmpty() ? "用户" + user.uid : "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        user.inviteCode = Integer.toString(Integer.parseInt(user.uid) * 7 + 100000, 36).toUpperCase();
        setPassword(user, password);
        byUid.put(user.uid, user);
        return user;
    }

    public synchronized void setPassword(User user, String password) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        user.salt = hex(salt);
        user.passwordHash = password.isEmpty() ? "" : hash(user.salt, password);
    }

    public synchronized boolean checkPassword(User user, String password) {
        return !user.passwordHash.isEmpty() && user.passwordHash.equals(hash(user.salt, password));
    }

    /** Starts a session for the user and returns its token. */
    public synchronized String signIn(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.uid);
        user.loginAt = System.currentTimeMillis() / 1000;
        return token;
    }

    /** The signed-in user of a request's token, or null. */
    public User current(StandInServer.Request request) {
        return byToken(request.token);
    }

    public synchronized User byToken(String token) {
        String uid = sessions.get(token);
        return uid == null ? null : byUid.get(uid);
    }

    public synchronized User byMobile(String mobile) {
        for (User user : byUid.values()) {
            if (!mobile.isEmpty() && mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User byOpenid(String openid) {
        for (User user : byUid.values()) {
            if (openid.equals(user.openid)) {
                return user;
            }
        }
        return null;
    }

    /** The short link of a user's invitation, on this server. */
    public String shortLink(User user) {
        return "/s/" + Integer.toString(Integer.parseInt(user.uid), 36);
    }

    public synchronized User byShortLink(String path) {
        for (User user : byUid.values()) {
            if (shortLink(user).equals(path)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User byInviteCode(String code) {
        for (User user : byUid.values()) {
            if (user.inviteCode.equalsIgnoreCase(code)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User byUid(String uid) {
        return byUid.get(uid);
    }

    /** The users whose referrer is this uid. */
    public synchronized List<User> fansOf(String uid) {
        List<User> fans = new ArrayList<>();
        for (User user : byUid.values()) {
            if (uid.equals(user.referrer)) {
                fans.add(user);
            }
        }
        return fans;
    }

    /** Removes the account and ends its sessions. */
    public synchronized void remove(User user) {
        byUid.remove(user.uid);
        sessions.values().removeIf(user.uid::equals);
    }

    /** Sets the transaction password (kept hashed); the profile's pay_password says one is set. */
    public synchronized void setPayPassword(User user, String password) {
        user.payPasswordHash = hash(user.uid, password);
        user.profile.put("pay_password", "1");
    }

    public synchronized boolean checkPayPassword(User user, String password) {
        return !user.payPasswordHash.isEmpty() && user.payPasswordHash.equals(hash(user.uid, password));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return hex(digest.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
