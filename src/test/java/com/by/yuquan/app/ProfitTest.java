/*
 * Tests the earnings page and the withdrawal page for users from the server's seeded accounts.
 * signIn opens a server session and saves its login fields in the app, so every later request runs
 * as that user. The server's earnings model gives the expected figures, which are compared with
 * views looked up by their resource entry names. Withdrawal is driven on screen through
 * FragmentHostActivity, and also sent directly through MySelfService to check the server's own
 * refusals.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.myselft.profit.ProfitMainActivity;
import com.by.yuquan.app.myselft.profit.ProfitMainActivity1;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.server.Users;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Earnings (J38) and withdrawal (J39) against the stand-in server's seed orders.
 */
public class ProfitTest extends AppTestBase {

    /**
     * Each id's resource entry name is also a key of the server's profit map; assertShows depends
     * on that match.
     */
    private static final int[] FIGURES = {R.id.sum_price, R.id.withdraw, R.id.unliquidated, R.id.credit3,
            R.id.tb_sum_price, R.id.jd_sum_price, R.id.pdd_sum_price, R.id.today_payment, R.id.today_payment_share,
            R.id.yesterday_payment, R.id.yesterday_share, R.id.last_month_payment, R.id.thismonth_settlement,
            R.id.last_month_Settlement};

    private static Users.User signIn(String mobile) {
        Users.User u = server.users().byMobile(mobile);
        // The session from signIn is saved as the app's login before any page opens, so its
        // requests carry that user.
        UserInfoUtils.getInstance(app()).saveLogin(new HashMap<>(u.info(server.users().signIn(u))));
        return u;
    }

    /** Opens the earnings page as the mine menu row does. */
    @SuppressWarnings("unchecked")
    private static ProfitMainActivity openProfit(Activity from) throws Exception {
        LinkedTreeMap<String, Object> row = new LinkedTreeMap<>();
        row.put("name", "我的收益");
        row.put("link", "/profit");
        ActivityManager.getInstance().startActivity(from, row);
        Intent intent = nextStarted(1000);
        // The class is taken from the intent because profit_style chooses between
        // ProfitMainActivity and ProfitMainActivity1; the cast holds for both.
        Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (ProfitMainActivity) Robolectric.buildActivity(page, intent).setup().get();
    }

    /** A tap, then the main thread runs (taps are ignored till it has). */
    private static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void assertShows(Activity page, Map<String, Object> figures) {
        for (int id : FIGURES) {
            String name = page.getResources().getResourceEntryName(id);
            // The view's name is the failure message. String.valueOf turns a missing key into
            // "null", so a figure missing from the map fails here too.
            assertEquals(name, String.valueOf(figures.get(name)), text(page, id));
        }
    }

    @Test
    public void earningsPage_showsTheServersSums_perPlatform_explainsEachFigure_inBothStyles() throws Exception {
        Users.User u = signIn("13800000001");
        MainTabAcitivity main = MainTabAcitivityTest.mainTabsAfterSplash();
        ProfitMainActivity page = openProfit(main);
        assertEquals(ProfitMainActivity.class, page.getClass());
        // Figures load asynchronously, so the test waits on the total. 104.89 = 47.59 + 48.50 +
        // 8.80, the three platform sums checked below.
        waitFor("the figures", 10000, () -> "104.89".equals(text(page, R.id.sum_price)));
        assertShows(page, server.earnings().profit(u.uid, "tb"));
        assertEquals("47.59|48.50|8.80|80.40|24.49", text(page, R.id.tb_sum_price) + "|" + text(page, R.id.jd_sum_price)
                + "|" + text(page, R.id.pdd_sum_price) + "|" + text(page, R.id.withdraw) + "|" + text(page, R.id.unliquidated));
        assertEquals("1 5.99 1 12.80", text(page, R.id.today_payment) + " " + text(page, R.id.today_payment_share)
                + " " + text(page, R.id.yesterday_payment) + " " + text(page, R.id.yesterday_share));

        // Tapping JD loads the "jd" figures. The wait is on today_payment_share, which changes to
        // 3.50, before all figures are compared.
        click(page.findViewById(R.id.jd_layout));
        waitFor("JD's figures", 10000, () -> "3.50".equals(text(page, R.id.today_payment_share)));
        assertShows(page, server.earnings().profit(u.uid, "jd"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.jd_checked).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tb_checked).getVisibility());

        Set<String> explained = new HashSet<>();
        // Seven remind icons each open a dialog. A set size of 7 shows every text is different,
        // and each dialog must close on confirm.
        for (int id : new int[]{R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4, R.id.remind5, R.id.remind6, R.id.remind7}) {
            click(page.findViewById(id));
            Dialog dialog = ShadowDialog.getLatestDialog();
            explained.add(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
            click(dialog.findViewById(R.id.btn_confirm));
            assertFalse(dialog.isShowing());
        }
        assertEquals(7, explained.size());

        click(page.findViewById(R.id.right_text_layout));
        assertEquals(server.baseUrl() + "/yun/credit_list.html?type=credit2", nextStarted(1000).getStringExtra("url"));

        // profit_style "2" in USER_CONFIG sends the same menu row to ProfitMainActivity1, which
        // must show the same figures.
        AppApplication.USER_CONFIG.put("profit_style", "2");
        ProfitMainActivity other = openProfit(main);
        assertEquals(ProfitMainActivity1.class, other.getClass());
        waitFor("the figures", 10000, () -> "104.89".equals(text(other, R.id.sum_price)));
        assertShows(other, server.earnings().profit(u.uid, "tb"));
    }

    @Test
    public void withdraw_afterSettingTheAccount_movesMoneyToInProgress() throws Exception {
        Users.User u = signIn("13800000002");
        ProfitMainActivity page = openProfit(MainTabAcitivityTest.mainTabsAfterSplash());
        // The second seed user starts with 16.80 withdrawable and no Alipay account.
        waitFor("the figures", 10000, () -> "16.80".equals(text(page, R.id.withdraw)));
        click(page.findViewById(R.id.tixianBtn));
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, nextStarted(1000)).setup().get();
        waitFor("the amounts", 10000, () -> "16.80".equals(text(host, R.id.ketixian)));
        assertEquals("未设置支付宝账号", text(host, R.id.zhifuName));

        click(host.findViewById(R.id.changedZhiFuType));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.alipay_name_edt)).setText("小泉");
        ((EditText) dialog.findViewById(R.id.alipay_account_edt)).setText("xq@example.com");
        // The positive button saves the account on the server, where the user's profile then holds
        // it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the account", 10000, () -> "xq@example.com".equals(text(host, R.id.zhanghao)));
        assertEquals("小泉", text(host, R.id.zhifuName));
        assertEquals("xq@example.com", u.profile.get("alipay_account"));

        ((EditText) host.findViewById(R.id.tixian_edt)).setText("4.5");
        click(host.findViewById(R.id.submit));
        // 16.80 − 4.50 = 12.30 stays withdrawable and 4.50 is in progress, while jifenbaoNum still
        // shows 16.80.
        waitFor("the new amounts", 10000, () -> "12.30".equals(text(host, R.id.ketixian)));
        assertEquals("4.50|16.80", text(host, R.id.tixianzhong) + "|" + text(host, R.id.jifenbaoNum));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The server keeps amounts in cents: 1230 is the 12.30 shown, and credit3 holds the 4.50
        // in progress.
        assertEquals(1230, server.earnings().withdrawable(u.uid));
        assertEquals("4.50", server.earnings().profit(u.uid, "tb").get("credit3"));
    }

    /**
     * Calls withdraw directly, bypassing the screen's checks, so only the server's own validation
     * answers. The one-element array lets the callback store "accepted" or the refusal message.
     */
    private static String serverRefusal(String amount) throws Exception {
        String[] msg = new String[1];
        MySelfService.getInstance(app()).withdraw(amount, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                msg[0] = "accepted";
            }

            @Override
            public void fail(HashMap result) {
                msg[0] = String.valueOf(result.get("msg"));
            }
        });
        waitFor("the reply", 10000, () -> msg[0] != null);
        return msg[0];
    }

    @Test
    public void invalidAmounts_refusedOnScreen_andByTheServer() throws Exception {
        Users.User u = signIn("13800000001");
        Intent intent = new Intent(app(), FragmentHostActivity.class).putExtra("link", "/extract_cash");
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        waitFor("the amounts", 10000, () -> "80.40".equals(text(host, R.id.ketixian)));
        EditText amount = host.findViewById(R.id.tixian_edt);
        // The screen checks in this order: empty, zero, more than the 80.40 available, then the
        // account. The valid amount 8 is refused only because no account is set.
        String[][] refused = {{"", "请输入提现金额"}, {"0", "提现金额必须大于0"}, {"80.41", "提现金额超出可提现金额"},
                {"8", "请先设置支付宝账号"}};
        for (String[] c : refused) {
            amount.setText(c[0]);
            click(host.findViewById(R.id.submit));
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // Tapping withdraw-all fills in the whole 80.40.
        click(host.findViewById(R.id.tiquAll_layout));
        assertEquals("80.40", amount.getText().toString());

        assertEquals("请输入提现金额", serverRefusal(""));
        assertEquals("提现金额必须大于0", serverRefusal("0.00"));
        assertEquals("提现金额必须大于0", serverRefusal("-1"));
        assertEquals("提现金额超出可提现金额", serverRefusal("80.41"));
        // An amount with three decimals is refused as malformed, while "80.40" passes the amount
        // checks and fails only on the missing account.
        assertEquals("请输入正确的提现金额", serverRefusal("1.001"));
        assertEquals("请先设置支付宝账号", serverRefusal("80.40"));
        // 8040 cents is still withdrawable, so none of the refused requests moved any money.
        assertEquals(8040, server.earnings().withdrawable(u.uid));
    }
}
