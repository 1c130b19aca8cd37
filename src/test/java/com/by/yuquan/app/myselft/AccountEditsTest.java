/*
 * Drives each account edit screen under Robolectric against the test server, each test with a
 * freshly created, signed-in account under its own mobile number. The static helpers create and
 * sign in users, build screens, type into fields and tap views. Other helpers poll with waitFor
 * for toasts, SMS codes and server-side changes. Each test then checks what the screen showed
 * (toasts, result codes, finishing) and also the account as the server and the app's stored
 * session now hold it.
 */
package com.by.yuquan.app.myselft;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.setting.ChangePWDActivity;
import com.by.yuquan.app.myselft.setting.ChangePhoneActivity;
import com.by.yuquan.app.myselft.setting.ChangeRealNameActivity;
import com.by.yuquan.app.myselft.setting.MyAccountCancellationActivity;
import com.by.yuquan.app.myselft.setting.PrivacySettingsActivity;
import com.by.yuquan.app.myselft.setting.WeixNumberActivity;
import com.by.yuquan.app.myselft.transactionpassword.MySmsTransactionPasswordActivity;
import com.by.yuquan.app.myselft.transactionpassword.MyTransactionPasswordActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.server.Users;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account edits the settings hubs open, each started as a hub row starts it, for a signed-in
 * user of its own, against the stand-in server.
 */
public class AccountEditsTest extends AppTestBase {

    /** A new account, signed in as the sign-in screens would. */
    private static Users.User signIn(String mobile, String password) {
        // Creates the account on the server, signs it in there, and saves the returned user info
        // as the app's login, so screens find a session as after a real sign-in.
        Users.User user = server.users().create(mobile, password, "0");
        UserInfoUtils.getInstance(app()).saveLogin(new HashMap<>(user.info(server.users().signIn(user))));
        return user;
    }

    /**
     * A plain intent with no extras, matching how a hub row with no arguments starts the screen.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app(), type));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the screen through create, start and resume, so its views exist and accept
        // clicks.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void tap(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        // A wait whose condition is already true ends as soon as it is checked; every tap goes
        // through it before the test continues.
        waitFor("the tap", 1000, () -> true);
    }

    private static void toast(String text) throws Exception {
        // Only the latest toast is compared, so a toast shown earlier with the same text would
        // satisfy this at once.
        waitFor("toast " + text, 10000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String session(String key) {
        // A missing key yields "", which is what the sign-out checks compare against.
        return String.valueOf(SharedPreferencesUtils.get(app(), key, ""));
    }

    /**
     * Taps the screen's send-code button and polls the server for the code it recorded for that
     * mobile and purpose. Each screen uses its own purpose, for example "reset" for the password
     * and "pay" for the transaction password.
     */
    private static String smsCode(Activity screen, int button, String mobile, String purpose) throws Exception {
        tap(screen, button);
        waitFor("the SMS code", 10000, () -> server.login().lastSmsCode(mobile, purpose) != null);
        return server.login().lastSmsCode(mobile, purpose);
    }

    @Test
    public void changePassword_shortRefused_thenOnlyTheNewOneSignsIn() throws Exception {
        Users.User user = signIn("13900000101", "123456");
        ChangePWDActivity screen = open(ChangePWDActivity.class);
        // The phone field is filled from the signed-in user's stored info.
        assertEquals("13900000101", ((TextView) screen.findViewById(R.id.userPhone)).getText().toString());
        type(screen, R.id.userYZM, smsCode(screen, R.id.getYzmBtn, "13900000101", "reset"));
        // "12345" has 5 characters, one short of the 6 the refusal toast asks for; "654321" then
        // passes.
        type(screen, R.id.userNewPWD, "12345");
        tap(screen, R.id.submit);
        toast("密码不能小于6位");
        type(screen, R.id.userNewPWD, "654321");
        tap(screen, R.id.submit);
        toast("密码修改成功");
        assertTrue(screen.isFinishing());
        assertTrue(server.users().checkPassword(user, "654321"));
        // The old password stops working on the server, not only in the app.
        assertFalse(server.users().checkPassword(user, "123456"));
    }

    @Test
    public void signedOut_theProfileEditsOpenWithoutUserInfo() {
        // With no session the three screens still open, and their fields stay empty.
        assertEquals("", ((TextView) open(ChangePWDActivity.class).findViewById(R.id.userPhone)).getText().toString());
        assertEquals("", ((TextView) open(ChangeRealNameActivity.class).findViewById(R.id.userRealName)).getText().toString());
        assertEquals("", ((TextView) open(WeixNumberActivity.class).findViewById(R.id.weixNumber)).getText().toString());
    }

    @Test
    public void changePhone_codeToTheNewNumber_accountAndSessionFollow() throws Exception {
        Users.User user = signIn("13900000102", "123456");
        // The controller is kept so the screen can later be paused, stopped and destroyed.
        ActivityController<ChangePhoneActivity> controller = Robolectric.buildActivity(ChangePhoneActivity.class).setup();
        ChangePhoneActivity screen = controller.get();
        type(screen, R.id.userOldPhone, "13900000102");
        type(screen, R.id.userNewPhone, "13900000202");
        // The code goes to the new number, so the server sends it for "13900000202" rather than
        // the old one.
        type(screen, R.id.userYZM, smsCode(screen, R.id.getYzmBtn, "13900000202", "change_phone"));
        tap(screen, R.id.submit);
        toast("手机号修改成功");
        // Destroys the screen while the send-code countdown may still be running, then waits past
        // one second so a tick can fire after destroy.
        controller.pause().stop().destroy();
        Thread.sleep(1100);
        waitFor("a countdown tick", 1000, () -> true);
        // Three places must agree: the server's account, the app's stored mobile and the USERINFO
        // JSON in the session.
        assertEquals("13900000202", user.mobile);
        assertEquals("13900000202", UserInfoUtils.getInstance(app()).getMobile());
        assertTrue(session("USERINFO").contains("\"mobile\":\"13900000202\""));
    }

    @Test
    public void realNameAndWeChatId_emptyRefused_savedAndReturnedToTheHub() throws Exception {
        Users.User user = signIn("13900000103", "123456");
        ChangeRealNameActivity name = open(ChangeRealNameActivity.class);
        // Submitting with the field still empty must be refused with a toast before any save.
        tap(name, R.id.submit);
        toast("真实姓名不能为空");
        type(name, R.id.userRealName, "张三");
        tap(name, R.id.submit);
        waitFor("the name saved", 10000, name::isFinishing);
        // The name screen answers the hub with result code 3 and a "realname" extra; the WeChat
        // screen below uses code 2 and "wx_number".
        assertEquals(3, shadowOf(name).getResultCode());
        assertEquals("张三", shadowOf(name).getResultIntent().getStringExtra("realname"));
        assertEquals("张三", user.profile.get("realname"));

        WeixNumberActivity wx = open(WeixNumberActivity.class);
        tap(wx, R.id.submit);
        toast("微信号不能为空");
        type(wx, R.id.weixNumber, "wx_zhang");
        tap(wx, R.id.submit);
        waitFor("the WeChat id saved", 10000, wx::isFinishing);
        assertEquals(2, shadowOf(wx).getResultCode());
        assertEquals("wx_zhang", shadowOf(wx).getResultIntent().getStringExtra("wx_number"));
        assertEquals("wx_zhang", user.profile.get("wx_number"));
        // The session JSON was updated with the name, even after the second edit.
        assertTrue(session("USERINFO").contains("\"realname\":\"张三\""));
    }

    @Test
    public void privacy_showsTheServersState_storesAChange_revertsARefusedOne() throws Exception {
        Users.User user = signIn("13900000104", "123456");
        // The server starts with orders hidden ("0"), so the orders switch should load as checked
        // and the info switch as unchecked.
        user.profile.put("if_show_order", "0");
        PrivacySettingsActivity screen = open(PrivacySettingsActivity.class);
        CompoundButton info = screen.findViewById(R.id.sb_ios_grxxyc);
        CompoundButton orders = screen.findViewById(R.id.sb_ios_ddyc);
        waitFor("the server's state", 10000, orders::isChecked);
        assertFalse(info.isChecked());

        tap(screen, R.id.sb_ios_grxxyc);
        // Checking the info switch hides info on the server, which stores "0" for if_show_user.
        waitFor("info hidden", 10000, () -> "0".equals(user.profile.get("if_show_user")));
        assertTrue(info.isChecked());

        // An expired token makes the server refuse the next change, so the switch must go back and
        // the server value stays "0".
        SharedPreferencesUtils.put(app(), "TOKEN", "expired");
        tap(screen, R.id.sb_ios_ddyc);
        toast("设置失败,请重试");
        waitFor("the switch back", 10000, orders::isChecked);
        assertEquals("0", user.profile.get("if_show_order"));

        // Without network the change is refused as well.
        Url.getInstance().BASEURL = "http://127.0.0.1:1";
        // Clears the earlier failure toast, which has the same text and would otherwise satisfy
        // the next wait at once.
        ShadowToast.reset();
        tap(screen, R.id.sb_ios_grxxyc);
        toast("设置失败,请重试");
        assertTrue(info.isChecked());
    }

    @Test
    public void cancelAccountWithPhone_needsTheLoginPassword() throws Exception {
        Users.User user = signIn("13900000105", "123456");
        MyAccountCancellationActivity screen = open(MyAccountCancellationActivity.class);
        tap(screen, R.id.btn_yes);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText("000000");
        dialog.findViewById(R.id.btn_confirm).performClick();
        toast("密码错误");
        assertEquals(user, server.users().byUid(user.uid));

        ((EditText) dialog.findViewById(R.id.et_password)).setText("123456");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // With the right password the app goes back to the main tab and the server drops the
        // account. The session token and user info are then empty.
        assertEquals(MainTabAcitivity.class.getName(), nextStarted(10000).getComponent().getClassName());
        assertNull(server.users().byUid(user.uid));
        assertFalse(dialog.isShowing());
        assertEquals("", session("TOKEN"));
        assertEquals("", session("USERINFO"));
    }

    @Test
    public void cancelAccountWithoutPhone_onConfirm() throws Exception {
        // An account with no mobile and no password: confirming the dialog cancels it without any
        // password entry.
        Users.User user = signIn("", "");
        MyAccountCancellationActivity screen = open(MyAccountCancellationActivity.class);
        tap(screen, R.id.btn_yes);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("注销账号", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals(MainTabAcitivity.class.getName(), nextStarted(10000).getComponent().getClassName());
        assertNull(server.users().byUid(user.uid));
        assertEquals("", session("TOKEN"));
    }

    @Test
    public void transactionPassword_wrongCodeRefused_mismatchRefused_thenSetOnTheServer() throws Exception {
        Users.User user = signIn("13900000107", "123456");
        MySmsTransactionPasswordActivity sms = open(MySmsTransactionPasswordActivity.class);
        // The mobile is shown with its middle four digits masked.
        assertEquals("139****0107", ((TextView) sms.findViewById(R.id.tv_mobile)).getText().toString());
        String code = smsCode(sms, R.id.tv_sms, "13900000107", "pay");
        // Counts the verify requests before typing, so the wait below can tell when the wrong code
        // has been checked.
        int checks = server.hits("/api/account/verify_sms");
        // Always types a code different from the real one: "1111" if the real code is "0000",
        // otherwise "0000".
        type(sms, R.id.et_yzm, code.equals("0000") ? "1111" : "0000");
        // Typing alone sends the code for checking; no button is tapped.
        waitFor("the wrong code checked", 10000, () -> server.hits("/api/account/verify_sms") == checks + 1);
        waitFor("its answer", 500, () -> true);
        assertFalse(sms.isFinishing());
        type(sms, R.id.et_yzm, code);
        // The right code starts the password screen with the code as the "sms" extra and finishes
        // this screen.
        Intent next = nextStarted(10000);
        assertEquals(code, next.getStringExtra("sms"));
        assertTrue(sms.isFinishing());

        // Opened with that intent, so the password screen carries the verified code.
        MyTransactionPasswordActivity screen = open(MyTransactionPasswordActivity.class, next);
        type(screen, R.id.et_password, "246810");
        type(screen, R.id.et_password_again, "246811");
        tap(screen, R.id.submit);
        toast("两次输入的密码不一致");
        type(screen, R.id.et_password_again, "246810");
        tap(screen, R.id.submit);
        toast("交易密码设置成功");
        // After success the app marks in its session that a pay password is set.
        assertEquals("1", session("PAY_PASSWORD"));
        assertTrue(server.users().checkPayPassword(user, "246810"));
    }
}
