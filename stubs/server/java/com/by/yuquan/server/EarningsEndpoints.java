// Part of the backend stand-in (see StandInServer).
package com.by.yuquan.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * Orders and earnings: the seed orders of each user on Taobao ("tb"), JD ("jd") and PDD ("pdd"),
 * each paid some days before the server started and settled (receipt confirmed) some days ago or
 * not yet, or invalid (refunded, counted nowhere); commissions summed per platform and period for
 * the signed-in user; withdrawals that move settled money from withdrawable to in progress.
 */
public class EarningsEndpoints {

    static final String[] PLATFORMS = {"tb", "jd", "pdd"};

    /** One order; the commission in cents, settled null while not settled. */
    static class Order {
        String uid;
        String platform;
        long commission;
        LocalDate paid;
        LocalDate settled;
        boolean invalid;
    }

    private final StandInServer server;
    private final List<Order> orders = new ArrayList<>();
    /** The amounts (cents) each user asked to withdraw; none is paid out here, so all are in progress. */
    private final Map<String, List<Long>> withdrawals = new LinkedHashMap<>();

    EarningsEndpoints(StandInServer server) {
        this.server = server;
        LocalDate today = LocalDate.now();
        if (server.seed().has("orders")) {
            for (JsonElement element : server.seed().getAsJsonArray("orders")) {
                JsonObject o = element.getAsJsonObject();
                Order order = new Order();
                order.uid = server.users().byMobile(o.get("mobile").getAsString()).uid;
                order.platform = o.get("platform").getAsString();
                order.commission = cents(o.get("commission").getAsString());
                order.paid = today.minusDays(o.get("paid_days_ago").getAsInt());
                order.settled = o.has("settled_days_ago") ? today.minusDays(o.get("settled_days_ago").getAsInt()) : null;
                order.invalid = "invalid".equals(o.get("status").getAsString());
                orders.add(order);
            }
        }
    }

    void register() {
        server.endpoint("/api/user/profit", r -> {
            Users.User user = server.users().current(r);
            return user == null ? StandInServer.error(401, "请先登录") : StandInServer.ok(profit(user.uid, r.param("type")));
        });
        server.endpoint("/api/user/orders", r -> {
            Users.User user = server.users().current(r);
            if (user == null) {
                return StandInServer.error(401, "请先登录");
            }
            YearMonth month = YearMonth.now();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", valid(user.uid).count());
            data.put("monthtotal", valid(user.uid).filter(o -> YearMonth.from(o.paid).equals(month)).count());
            return StandInServer.ok(data);
        });
        server.endpoint("/api/user/withdraw_info", r -> {
            Users.User user = server.users().current(r);
            return user == null ? StandInServer.error(401, "请先登录") : StandInServer.ok(withdrawInfo(user));
        });
        server.endpoint("/api/user/withdraw", r -> {
            Users.User user = server.users().current(r);
            if (user == null) {
                return StandInServer.error(401, "请先登录");
            }
            synchronized (this) {
                String refused = refuse(r.param("amount"), withdrawable(user.uid));
                if (refused == null && user.profile.getOrDefault("alipay_account", "").isEmpty()) {
                    refused = "请先设置支付宝账号";
                }
                if (refused != null) {
                    return StandInServer.error(1, refused);
                }
                withdrawals.computeIfAbsent(user.uid, k -> new ArrayList<>()).add(cents(r.param("amount")));
                return StandInServer.ok(withdrawInfo(user));
            }
        });
    }

    /** Why an amount (yuan, as typed) may not be withdrawn from this many cents, or null. */
    static String refuse(String amount, long withdrawable) {
        if (amount.trim().isEmpty()) {
            return "请输入提现金额";
        }
        Long cents = parse(amount);
        if (cents == null) {
            return "请输入正确的提现金额";
        }
        if (cents <= 0) {
            return "提现金额必须大于0";
        }
        return cents > withdrawable ? "提现金额超出可提现金额" : null;
    }

    private static Long parse(String amount) {
        try {
            BigDecimal value = new BigDecimal(amount.trim());
            return value.scale() > 2 ? null : value.movePointRight(2).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            return null;
        }
    }

    private static long cents(String amount) {
        return new BigDecimal(amount.trim()).movePointRight(2).longValueExact();
    }

    static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private Stream<Order> valid(String uid) {
        return orders.stream().filter(o -> o.uid.equals(uid) && !o.invalid);
    }

    private long sum(String uid, Predicate<Order> which) {
        return valid(uid).filter(which).mapToLong(o -> o.commission).sum();
    }

    private synchronized long inProgress(String uid) {
        return withdrawals.getOrDefault(uid, new ArrayList<>()).stream().mapToLong(Long::longValue).sum();
    }

    /** Settled commission less every withdrawal asked for. */
    public long withdrawable(String uid) {
        return sum(uid, o -> o.settled != null) - inProgress(uid);
    }

    /**
     * The earnings page: totals over all platforms, each platform's total, and the periods of one
     * platform (order count and commission paid today and yesterday, commission paid last month,
     * commission settled this month and last month).
     */
    public Map<String, Object> profit(String uid, String platform) {
        LocalDate today = LocalDate.now();
        YearMonth month = YearMonth.from(today);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sum_price", money(sum(uid, o -> true)));
        data.put("withdraw", money(withdrawable(uid)));
        data.put("unliquidated", money(sum(uid, o -> o.settled == null)));
        data.put("credit3", money(inProgress(uid)));
        for (String p : PLATFORMS) {
            data.put(p + "_sum_price", money(sum(uid, o -> o.platform.equals(p))));
        }
        Predicate<Order> on = o -> o.platform.equals(platform);
        data.put("today_payment", valid(uid).filter(on.and(o -> o.paid.equals(today))).count());
        data.put("today_payment_share", money(sum(uid, on.and(o -> o.paid.equals(today)))));
        data.put("yesterday_payment", valid(uid).filter(on.and(o -> o.paid.equals(today.minusDays(1)))).count());
        data.put("yesterday_share", money(sum(uid, on.and(o -> o.paid.equals(today.minusDays(1))))));
        data.put("last_month_payment", money(sum(uid, on.and(o -> YearMonth.from(o.paid).equals(month.minusMonths(1))))));
        data.put("thismonth_settlement", money(sum(uid, on.and(o -> o.settled != null && YearMonth.from(o.settled).equals(month)))));
        data.put("last_month_Settlement", money(sum(uid, on.and(o -> o.settled != null
                && YearMonth.from(o.settled).equals(month.minusMonths(1))))));
        return data;
    }

    /**
     * The figures of the mine tab's profit panel, over all platforms: total commission, today's,
     * this month's, last month's settled, and the credit that can be withdrawn.
     */
    public Map<String, Object> userFigures(Users.User user) {
        LocalDate today = LocalDate.now();
        YearMonth month = YearMonth.from(today);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sum_payment", money(sum(user.uid, o -> true)));
        data.put("today_payment_share", money(sum(user.uid, o -> o.paid.equals(today))));
        data.put("thismonth_payment", money(sum(user.uid, o -> YearMonth.from(o.paid).equals(month))));
        data.put("last_month_Settlement", money(sum(user.uid, o -> o.settled != null
                && YearMonth.from(o.settled).equals(month.minusMonths(1)))));
        data.put("huigou_credit", money(withdrawable(user.uid)));
        return data;
    }

    /** The withdrawal screen: balance (withdrawable and in progress), both parts, payout account. */
    public Map<String, Object> withdrawInfo(Users.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        long withdrawable = withdrawable(user.uid);
        long inProgress = inProgress(user.uid);
        data.put("balance", money(withdrawable + inProgress));
        data.put("withdraw", money(withdrawable));
        data.put("withdrawing", money(inProgress));
        data.put("alipay_name", user.profile.getOrDefault("alipay_name", ""));
        data.put("alipay_account", user.profile.getOrDefault("alipay_account", ""));
        return data;
    }
}
