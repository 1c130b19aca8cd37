// Part of the backend stand-in (see StandInServer).
package com.by.yuquan.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Fans and teams, which follow from the accounts' referrers: a user's team by filter with the
 * count of each filter, searched by nickname or phone, sorted and paged; one member's detail with
 * the earnings summed from the seed orders.
 */
class FansEndpoints {

    static final int PAGE_SIZE = 10;

    /** One seed order: whose, its commission, its state (paid, settled, invalid) and its day. */
    private static class Order {
        String uid;
        double commission;
        String status;
        LocalDate date;
    }

    private final StandInServer server;
    private final List<Order> orders = new ArrayList<>();

    FansEndpoints(StandInServer server) {
        this.server = server;
        if (server.seed().has("orders")) {
            for (JsonElement element : server.seed().getAsJsonArray("orders")) {
                JsonObject o = element.getAsJsonObject();
                Order order = new Order();
                order.uid = server.users().byMobile(o.get("mobile").getAsString()).uid;
                order.commission = o.get("commission").getAsDouble();
                order.status = o.get("status").getAsString();
                order.date = LocalDate.now().minusDays(o.get("paid_days_ago").getAsLong());
                orders.add(order);
            }
        }
    }

    void register() {
        server.endpoint("/api/user/team", this::team);
        server.endpoint("/api/user/team_info", this::member);
    }

    /**
     * One page of the team of the signed-in user, or of param uid when that is a member of it.
     * type: 1 all, 2 direct fans, 3 the direct fans' fans, 4 joined yesterday, 5 joined today,
     * 6 all but the direct fans. sort: "" team order (by depth, then sign-up), or
     * time/money/orders/lv with _desc or _asc.
     */
    private Map<String, Object> team(StandInServer.Request r) {
        Users.User me = server.users().current(r);
        if (me == null) {
            return StandInServer.error(401, "请先登录");
        }
        Users.User owner = r.param("uid").isEmpty() ? me : server.users().byUid(r.param("uid"));
        if (owner == null || (owner != me && !team(me.uid).containsKey(owner))) {
            return StandInServer.error(403, "不是你的团队成员");
        }
        int type = number(r.param("type"), 1);
        String keyword = r.param("keyword").trim();
        LocalDate today = LocalDate.now();
        int[] counts = new int[7];
        List<Users.User> found = new ArrayList<>();
        for (Map.Entry<Users.User, Integer> member : team(owner.uid).entrySet()) {
            int depth = member.getValue();
            LocalDate joined = Instant.ofEpochSecond(member.getKey().createdAt).atZone(ZoneId.systemDefault()).toLocalDate();
            boolean[] in = {false, true, depth == 1, depth == 2, joined.equals(today.minusDays(1)), joined.equals(today), depth >= 2};
            for (int t = 1; t <= 6; t++) {
                counts[t] += in[t] ? 1 : 0;
            }
            if (type >= 1 && type <= 6 && in[type] && (member.getKey().nickname.contains(keyword) || member.getKey().mobile.contains(keyword))) {
                found.add(member.getKey());
            }
        }
        Comparator<Users.User> order = order(r.param("sort"));
        if (order != null) {
            found.sort(order);
        }
        int page = number(r.param("page"), 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            Users.User user = found.get(i);
            Map<String, Object> row = card(user);
            row.put("money", money(sum(user.uid, o -> true)));
            row.put("order_num", valid(user.uid).size());
            row.put("fans_num", server.users().fansOf(user.uid).size());
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        Users.User referrer = server.users().byUid(owner.referrer);
        if (referrer != null) {
            data.put("referrer", card(referrer));
        }
        data.put("userInfo", card(owner));
        data.put("info", rows);
        data.put("numToday", counts[5]);
        data.put("numYesterday", counts[4]);
        data.put("num1", counts[2]);
        data.put("num2", counts[3]);
        data.put("numAll", counts[1]);
        data.put("num6", counts[6]);
        return StandInServer.ok(data);
    }

    /** One user's detail, for the signed-in user, its referrer or a member of its team. */
    private Map<String, Object> member(StandInServer.Request r) {
        Users.User me = server.users().current(r);
        if (me == null) {
            return StandInServer.error(401, "请先登录");
        }
        Users.User user = server.users().byUid(r.param("uid"));
        if (user == null || !(user == me || user.uid.equals(me.referrer) || team(me.uid).containsKey(user))) {
            return StandInServer.error(403, "不是你的团队成员");
        }
        Map<String, Object> userInfo = card(user);
        userInfo.put("login_at", user.loginAt == 0 ? "" : String.valueOf(user.loginAt));
        Users.User referrer = server.users().byUid(user.referrer);
        userInfo.put("referrer_name", referrer == null ? "" : referrer.nickname);
        YearMonth month = YearMonth.now();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfo", userInfo);
        data.put("moneying", money(sum(user.uid, o -> YearMonth.from(o.date).equals(month.minusMonths(1)))));
        data.put("moneyed", money(sum(user.uid, o -> "settled".equals(o.status))));
        data.put("money_total", money(sum(user.uid, o -> true)));
        data.put("money_today", money(sum(user.uid, o -> o.date.equals(LocalDate.now()))));
        data.put("money_month", money(sum(user.uid, o -> YearMonth.from(o.date).equals(month))));
        data.put("order_num", valid(user.uid).size());
        data.put("fans_num", server.users().fansOf(user.uid).size());
        return StandInServer.ok(data);
    }

    /** The team below uid, each member with its depth (1 its fans, 2 their fans, ...), in team order. */
    private Map<Users.User, Integer> team(String uid) {
        Map<Users.User, Integer> team = new LinkedHashMap<>();
        List<Users.User> level = server.users().fansOf(uid);
        for (int depth = 1; !level.isEmpty(); depth++) {
            List<Users.User> next = new ArrayList<>();
            for (Users.User user : level) {
                if (!team.containsKey(user) && !user.uid.equals(uid)) {
                    team.put(user, depth);
                    next.addAll(server.users().fansOf(user.uid));
                }
            }
            level = next;
        }
        return team;
    }

    private Comparator<Users.User> order(String sort) {
        Comparator<Users.User> by;
        if (sort.startsWith("time_")) {
            by = Comparator.comparingLong(u -> u.createdAt);
        } else if (sort.startsWith("money_")) {
            by = Comparator.comparingDouble(u -> sum(u.uid, o -> true));
        } else if (sort.startsWith("orders_")) {
            by = Comparator.comparingInt(u -> valid(u.uid).size());
        } else if (sort.startsWith("lv_")) {
            by = Comparator.comparingInt(u -> number(String.valueOf(card(u).get("lv")), 1));
        } else {
            return null;
        }
        return sort.endsWith("_desc") ? by.reversed() : by;
    }

    /** What the fans screens show of a user; a missing field is "". */
    private Map<String, Object> card(Users.User user) {
        Map<String, Object> info = server.userInfo(user, "");
        Map<String, Object> card = new LinkedHashMap<>();
        for (String key : new String[]{"uid", "nickname", "mobile", "avatar", "lv", "lv_logo", "wx_number", "invite_code", "created_at", "referrer"}) {
            card.put(key, info.containsKey(key) ? info.get(key) : "");
        }
        return card;
    }

    /** The user's orders that count (all but the invalid ones). */
    private List<Order> valid(String uid) {
        List<Order> valid = new ArrayList<>();
        for (Order order : orders) {
            if (order.uid.equals(uid) && !"invalid".equals(order.status)) {
                valid.add(order);
            }
        }
        return valid;
    }

    private double sum(String uid, Predicate<Order> test) {
        double sum = 0;
        for (Order order : valid(uid)) {
            sum += test.test(order) ? order.commission : 0;
        }
        return sum;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
