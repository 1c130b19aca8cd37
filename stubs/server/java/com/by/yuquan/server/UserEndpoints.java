// Part of the backend stand-in (see StandInServer).
package com.by.yuquan.server;

import java.util.Map;

/**
 * The signed-in user's own data: the profile (with what other areas add to it) and its edits.
 */
class UserEndpoints {

    /** The profile fields changeUserInfo may set; "" leaves a field as it is. */
    static final String[] EDITABLE = {"avatar", "realname", "alipay_account", "alipay_name", "wx_number"};

    private final StandInServer server;

    UserEndpoints(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.endpoint("/api/user/info", r -> {
            Users.User user = server.users().current(r);
            return user == null ? StandInServer.error(401, "请先登录") : StandInServer.ok(server.userInfo(user, r.token));
        });
        server.endpoint("/api/user/change_info", r -> {
            Users.User user = server.users().current(r);
            if (user == null) {
                return StandInServer.error(401, "请先登录");
            }
            if (!r.param("nickname").isEmpty()) {
                user.nickname = r.param("nickname");
            }
            for (String field : EDITABLE) {
                if (!r.param(field).isEmpty()) {
                    user.profile.put(field, r.param(field));
                }
            }
            return StandInServer.ok(server.userInfo(user, r.token));
        });
    }
}
