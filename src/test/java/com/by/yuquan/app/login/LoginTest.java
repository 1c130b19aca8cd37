/*
 * Drives the sign-in screens (chooser, SMS code, password, reset, register, WeChat, region picker,
 * QR invite scan and one-key login) against the server object from the base class, which records
 * SMS codes by mobile and purpose and keeps its users. Helpers open a screen from an intent,
 * follow the next intent the app starts, type into fields and tap views, then wait for toasts or
 * polled conditions. The stored session is read back from shared preferences and compared with the
 * server's user records. Tests that sign in are checked both in the app's preferences and on the
 * server's User object, which the server updates in place.
 */
package com.by.yuquan.app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.zxing.android.CaptureActivity;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.server.Users;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sign-in screens as the chooser opens them, against the stand-in server.
 */
public class LoginTest extends AppTestBase {

    /**
     * Builds and sets up the screen from the given intent, so it reads the same extras a real
     * launch would give it.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the app starts, opened as the system would. */
    static <T extends Activity> T follow(Class<T> type) throws Exception {
        Intent intent = nextStarted(10000);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * After the click, waitFor with a condition that is true at once gives queued work its turn
     * before the caller checks results.
     */
    static void tap(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        waitFor("the tap", 1000, () -> true);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Polls for up to 10 seconds until the latest toast has exactly this text; an earlier toast
     * with other text does not satisfy it.
     */
    static void toast(String text) throws Exception {
        waitFor("toast " + text, 10000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A missing key reads as "", and String.valueOf turns stored values of any type into text for
     * comparison.
     */
    static String session(String key) {
        return String.valueOf(SharedPreferencesUtils.get(app(), key, ""));
    }

    /** Taps the screen's "send code" button and returns the code the server sent. */
    static String smsCode(Activity screen, int button, String mobile, String purpose) throws Exception {
        tap(screen, button);
        waitFor("the SMS code", 10000, () -> server.login().lastSmsCode(mobile, purpose) != null);
        return server.login().lastSmsCode(mobile, purpose);
    }

    static MyLoginMobileActivity smsLogin(Intent extras) {
        // setClass retargets the caller's intent and keeps its extras. "check" is the extra the
        // chooser passes once its consent box is ticked, so these screens start with consent
        // given.
        return open(MyLoginMobileActivity.class, extras.setClass(app(), MyLoginMobileActivity.class).putExtra("check", true));
    }

    static PwdLoginActivity passwordLogin() {
        return open(PwdLoginActivity.class, new Intent(app(), PwdLoginActivity.class).putExtra("check", true));
    }

    /**
     * Runs the SMS sign-in on a screen that uses the login field IDs: number, a freshly sent
     * "login" code, then submit.
     */
    private static void signInWith(Activity screen, String mobile) throws Exception {
        type(screen, R.id.et_account, mobile);
        type(screen, R.id.et_verification_code, smsCode(screen, R.id.tv_verification_code, mobile, "login"));
        tap(screen, R.id.rl_go_next);
    }

    @Test
    public void chooser_wechatNeedsConsentAndWeChat_agreementsAndClose() throws Exception {
        MyLoginSelectActivity chooser = open(MyLoginSelectActivity.class, new Intent(app(), MyLoginSelectActivity.class));
        // The first WeChat tap is refused until consent is ticked. After ticking, the tap gets as
        // far as finding no WeChat client, because none is installed under Robolectric.
        tap(chooser, R.id.rl_wx_login);
        toast("请先查看和同意《用户服务协议》和《隐私政策》");
        tap(chooser, R.id.tv_login_check);
        tap(chooser, R.id.rl_wx_login);
        toast("您还未安装微信客户端");

        tap(chooser, R.id.tv_ysxy);
        AboutAgreementActivity agreement = follow(AboutAgreementActivity.class);
        // The agreement text is fetched, so the title is polled until the privacy policy has
        // arrived.
        waitFor("the privacy policy", 10000, () -> text(agreement, R.id.titleBar_title).equals("隐私政策"));
        assertTrue(text(agreement, R.id.tv_content).startsWith("我们只收集提供服务所必需的信息"));

        tap(chooser, R.id.rl_phone_login);
        // The phone option passes check=true, because consent was ticked above, and closes the
        // chooser.
        assertTrue(follow(MyLoginMobileActivity.class).getIntent().getBooleanExtra("check", false));
        assertTrue(chooser.isFinishing());
        MyLoginSelectActivity again = open(MyLoginSelectActivity.class, new Intent(app(), MyLoginSelectActivity.class));
        tap(again, R.id.iv_close);
        assertTrue(again.isFinishing());
    }

    @Test
    public void smsLogin_wrongCodeRefused_rightCodeStoresTheSession() throws Exception {
        MyLoginMobileActivity screen = smsLogin(new Intent());
        type(screen, R.id.et_account, "13900000001");
        String code = smsCode(screen, R.id.tv_verification_code, "13900000001", "login");
        // The button's label ends in "S" while the resend countdown runs.
        waitFor("the countdown", 3000, () -> text(screen, R.id.tv_verification_code).endsWith("S"));
        waitFor("the invite row", 3000, () -> screen.findViewById(R.id.ll_invite).isShown());

        // Picks a code that is sure to differ from the real one: "1111" if the sent code happens
        // to be "0000", otherwise "0000".
        type(screen, R.id.et_verification_code, "0000".equals(code) ? "1111" : "0000");
        tap(screen, R.id.rl_go_next);
        // The pause lets the refused reply arrive, so the empty TOKEN shows a refusal and not a
        // reply that was still pending.
        Thread.sleep(300);
        waitFor("the refusal", 1000, () -> true);
        assertEquals("", session("TOKEN"));

        type(screen, R.id.et_verification_code, code);
        tap(screen, R.id.rl_go_next);
        waitFor("the sign-in", 10000, screen::isFinishing);
        Users.User user = server.users().byMobile("13900000001");
        // The stored token must map back to the same server user; REFERRER "0" is stored when no
        // invite code was given.
        assertEquals(user, server.users().byToken(session("TOKEN")));
        assertEquals(user.uid, session("USERID"));
        assertEquals("13900000001", session("MOBILE"));
        assertEquals("0", session("REFERRER"));
    }

    @Test
    public void inviteCode_showsTheInviter_andTheServerRecordsTheReferrer() throws Exception {
        MyLoginMobileActivity screen = smsLogin(new Intent());
        type(screen, R.id.et_account, "13900000002");
        type(screen, R.id.et_verification_code, smsCode(screen, R.id.tv_verification_code, "13900000002", "login"));
        // YQ0001 is the invite code of user 10001 on the server, so the inviter detail screen
        // opens before sign-in completes.
        type(screen, R.id.et_invitation_code, "YQ0001");
        tap(screen, R.id.rl_go_next);
        MyInviterDetailActivity inviter = follow(MyInviterDetailActivity.class);
        waitFor("the inviter", 10000, () -> text(inviter, R.id.tv_inviter_name).equals("小鱼"));
        // The inviter's number 13800000001 is shown masked, keeping the first three and last four
        // digits.
        assertEquals("138****0001", text(inviter, R.id.tv_inviter_mobile));
        tap(inviter, R.id.btn_confirm);
        waitFor("the sign-in", 10000, inviter::isFinishing);
        // Confirming signs in, and the inviter's uid 10001 is recorded as the referrer both on the
        // server and in the session.
        assertEquals("10001", server.users().byMobile("13900000002").referrer);
        assertEquals("10001", session("REFERRER"));
    }

    @Test
    public void wechatAccountWithoutPhone_bindsOne() throws Exception {
        // Only create() is run; the test then hands the activity a WeChat auth reply with errCode
        // 0, the success code, and an auth code.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wechat-code-1";
        entry.onResp(resp);
        MyLoginMobileActivity bind = follow(MyLoginMobileActivity.class);
        assertTrue(bind.getIntent().getBooleanExtra("isBind", false));
        // The server derives the openid as "wx-" plus the auth code, and this account has no
        // mobile, so the app opens the SMS screen with isBind set.
        Users.User wechat = server.users().byOpenid("wx-wechat-code-1");
        assertEquals("", wechat.mobile);

        tap(bind, R.id.tv_login_check);
        signInWith(bind, "13900000003");
        waitFor("the binding", 10000, bind::isFinishing);
        // The binding fills in the mobile on the same server User object, and the session takes
        // that account's uid.
        assertEquals("13900000003", wechat.mobile);
        assertEquals(wechat.uid, session("USERID"));
        assertEquals("13900000003", session("MOBILE"));
    }

    @Test
    public void passwordLogin_emptyAndWrongRefused_rightOneSignsIn() throws Exception {
        MyLoginSelectActivity chooser = open(MyLoginSelectActivity.class, new Intent(app(), MyLoginSelectActivity.class));
        tap(chooser, R.id.tv_login_check);
        // With consent ticked, the bottom link on the chooser opens the password screen.
        tap(chooser, R.id.ll_login_bottom);
        PwdLoginActivity screen = follow(PwdLoginActivity.class);
        type(screen, R.id.et_account, "13800000001");
        tap(screen, R.id.rl_go_next);
        // An empty password is refused locally with a toast.
        toast("请输入密码");
        type(screen, R.id.et_pwd, "654321");
        tap(screen, R.id.rl_go_next);
        // A wrong password reaches the server and is refused; the pause lets that reply arrive
        // before TOKEN is checked.
        Thread.sleep(300);
        waitFor("the refusal", 1000, () -> true);
        assertEquals("", session("TOKEN"));
        type(screen, R.id.et_pwd, "123456");
        tap(screen, R.id.rl_go_next);
        Intent main = nextStarted(10000);
        assertEquals(MainTabAcitivity.class.getName(), main.getComponent().getClassName());
        // A successful password sign-in opens the main tabs with gohome set to "/home"; 10001 is
        // the uid behind 13800000001 on the server.
        assertEquals("/home", main.getStringExtra("gohome"));
        assertEquals("10001", session("USERID"));
    }

    @Test
    public void forgotPassword_mismatchAndShortRefused_thenTheNewOneSignsIn() throws Exception {
        tap(passwordLogin(), R.id.tv_forget_pwd);
        ForgetPwdActivity screen = follow(ForgetPwdActivity.class);
        type(screen, R.id.et_account, "13800000002");
        type(screen, R.id.et_verification_code, smsCode(screen, R.id.tv_verification_code, "13800000002", "reset"));
        // A tap while the countdown runs sends no second code.
        waitFor("the countdown", 10000, () -> text(screen, R.id.tv_verification_code).endsWith("S"));
        // The send count is taken during the countdown; waitForAnswers lets any request from the
        // second tap finish, and an unchanged count shows none was sent.
        int sent = server.hits("/api/login/sms_code");
        tap(screen, R.id.tv_verification_code);
        waitForAnswers();
        assertEquals(sent, server.hits("/api/login/sms_code"));
        type(screen, R.id.et_pwd, "abc12345");
        type(screen, R.id.et_pwd_confirm, "abc12346");
        tap(screen, R.id.rl_go_next);
        // Checks run in this order: a mismatch is reported first, then a length under 6, so
        // "abc12" (5 characters) fails only on length.
        toast("两次密码输入不一致，请检查");
        type(screen, R.id.et_pwd, "abc12");
        type(screen, R.id.et_pwd_confirm, "abc12");
        tap(screen, R.id.rl_go_next);
        toast("密码长度不能小于6位");
        type(screen, R.id.et_pwd, "abc12345");
        type(screen, R.id.et_pwd_confirm, "abc12345");
        tap(screen, R.id.rl_go_next);
        toast("密码重置成功");
        assertTrue(screen.isFinishing());

        PwdLoginActivity login = passwordLogin();
        type(login, R.id.et_account, "13800000002");
        type(login, R.id.et_pwd, "abc12345");
        tap(login, R.id.rl_go_next);
        // The reset password then signs in as 10002, the account behind 13800000002.
        waitFor("the sign-in", 10000, () -> "10002".equals(session("USERID")));
    }

    @Test
    public void register_withInviteCode_thenPasswordLogin() throws Exception {
        tap(passwordLogin(), R.id.tv_register);
        RegisterActivity screen = follow(RegisterActivity.class);
        type(screen, R.id.phoneNuber, "13900000004");
        type(screen, R.id.userYzm, smsCode(screen, R.id.getyzmBtn, "13900000004", "register"));
        // YQ0002 belongs to user 10002, which the server records as the new account's referrer.
        type(screen, R.id.yqm_et, "YQ0002");
        type(screen, R.id.pwd_et, "pass1234");
        type(screen, R.id.sure_pwd_et, "pass1234");
        tap(screen, R.id.register_sumit);
        toast("注册成功，请登录");
        assertEquals("10002", server.users().byMobile("13900000004").referrer);

        PwdLoginActivity login = passwordLogin();
        type(login, R.id.et_account, "13900000004");
        type(login, R.id.et_pwd, "pass1234");
        tap(login, R.id.rl_go_next);
        waitFor("the sign-in", 10000, () -> "13900000004".equals(session("MOBILE")));
    }

    @Test
    public void regionPicker_fillsTheDialCode() throws Exception {
        MyLoginMobileActivity screen = smsLogin(new Intent());
        tap(screen, R.id.ll_select_region);
        MySelectRegionActivity picker = follow(MySelectRegionActivity.class);
        ListView list = picker.findViewById(R.id.region_list);
        // The item at position 1 is the region whose dial code is +852.
        shadowOf(list).performItemClick(1);
        assertTrue(picker.isFinishing());
        // receiveResult hands the picker's result to the screen as its onActivityResult; the
        // intent targets the picker so Robolectric can match the request the screen made when it
        // started the picker.
        shadowOf(screen).receiveResult(new Intent(screen, MySelectRegionActivity.class), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("+852", text(screen, R.id.tv_account_before));
    }

    @Test
    public void scanningAnInviteQr_fillsTheInviteCode() throws Exception {
        // Camera permission is granted first so the scan screen can open its camera.
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA);
        MyLoginMobileActivity screen = smsLogin(new Intent());
        tap(screen, R.id.iv_scan);
        CaptureActivity capture = follow(CaptureActivity.class);
        // The device's camera delivers a frame showing the invite QR code.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The QR text is the server's short link for user 13800000001, whose invite code is
        // YQ0001.
        String link = server.baseUrl() + server.users().shortLink(server.users().byMobile("13800000001"));
        // The code is drawn as a height×height square so it fits inside the frame's shorter side.
        BitMatrix qr = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, size.height, size.height);
        // A YUV 4:2:0 preview frame: width×height luma bytes followed by half as many chroma
        // bytes. For a 640×480 preview that is 307,200 + 153,600 = 460,800 bytes. Only the luma
        // plane is drawn.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark QR modules become 0 (black). Everything else, including the area to the
                // right of the square, becomes 255 (white).
                frame[y * size.width + x] = (byte) (x < qr.getWidth() && qr.get(x, y) ? 0 : 255);
            }
        }
        // The camera keeps delivering frames until one is read.
        for (int i = 0; i < 5 && !capture.isFinishing(); i++) {
            shadowOf(camera).invokePreviewCallback(frame);
        }
        assertTrue(capture.isFinishing());
        // The scan result is fed back to the SMS screen, which fills the invite code once it has
        // looked the link up.
        shadowOf(screen).receiveResult(new Intent(screen, CaptureActivity.class), Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        waitFor("the invite code", 10000, () -> text(screen, R.id.et_invitation_code).equals("YQ0001"));
    }

    /**
     * A ready SIM with a line number is what lets the one-key path offer that number.
     */
    private static void simReady(String number) {
        TelephonyManager tm = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setLine1Number(number);
    }

    @Test
    public void oneKeySignIn_newNumberGivesItsInviteCode() throws Exception {
        // With PHONE_LOGIN_MODE "1" and a SIM, the code-login link reads "验证登录" and opens the
        // one-key screen. Without that setting and without a SIM, the link reads "验证码登录" and opens
        // the SMS screen instead.
        com.by.yuquan.app.AppApplication.USER_CONFIG = new java.util.HashMap();
        com.by.yuquan.app.AppApplication.USER_CONFIG.put("PHONE_LOGIN_MODE", "1");
        simReady("13900000005");
        // Opened without "check", so the one-key screen starts with consent not yet ticked and
        // refuses the first tap.
        PwdLoginActivity login = open(PwdLoginActivity.class, new Intent(app(), PwdLoginActivity.class));
        assertEquals("验证登录", text(login, R.id.tv_code_login));
        tap(login, R.id.tv_code_login);
        OneKeyLoginActivity oneKey = follow(OneKeyLoginActivity.class);
        tap(oneKey, R.id.rl_phone_login);
        toast("请先查看和同意《用户服务协议》和《隐私政策》");
        tap(oneKey, R.id.tv_login_check);
        tap(oneKey, R.id.rl_phone_login);
        BindCodeActivity code = follow(BindCodeActivity.class);
        assertTrue(code.findViewById(R.id.right_text).isShown());
        tap(code, R.id.rl_go_next);
        // For a new number the invite code is required; an empty one is refused with a toast.
        toast("邀请码不能为空");
        type(code, R.id.et_invitation_code, "YQ0003");
        tap(code, R.id.rl_go_next);
        waitFor("the registration", 10000, () -> "13900000005".equals(session("MOBILE")));
        // The new account registered for the SIM's number records YQ0003's owner, 10003, as its
        // referrer.
        assertEquals("10003", server.users().byMobile("13900000005").referrer);
    }

    @Test
    public void noSim_codeLoginFallsBackToSms() throws Exception {
        PwdLoginActivity login = passwordLogin();
        assertEquals("验证码登录", text(login, R.id.tv_code_login));
        tap(login, R.id.tv_code_login);
        follow(MyLoginMobileActivity.class);
    }

    @Test
    public void oneKeyBind_givesTheSignedInAccountTheSimsNumber() throws Exception {
        Users.User account = server.users().create("", "", "0");
        // Signs a newly created server account in and stores its token, so the app acts as that
        // signed-in user.
        SharedPreferencesUtils.put(app(), "TOKEN", server.users().signIn(account));
        simReady("13900000006");
        Activity screen = open(MainTabAcitivity.class, new Intent(app(), MainTabAcitivity.class));
        // The bind call gets an empty first argument and the stored token, and opens
        // BindCodeActivity for the SIM's number.
        JpushLoginUtils.getInstance(screen).bindPhone_jpush("", com.by.yuquan.base.UserInfoUtils.getInstance(screen).getToken());
        BindCodeActivity code = follow(BindCodeActivity.class);
        // Here a tap on right_text completes the binding without an invite code, and the server's
        // account object takes the SIM's number.
        tap(code, R.id.right_text);
        waitFor("the binding", 10000, () -> "13900000006".equals(session("MOBILE")));
        assertEquals("13900000006", account.mobile);
    }

    @Test
    public void phoneNumberRule() {
        // Accepted: 11 digits starting with 13. Rejected: a second digit of 2, 10 digits, a
        // leading space, and null, which returns false without throwing.
        assertTrue(PhoneUtil.isMobileNO("13800000001"));
        assertFalse(PhoneUtil.isMobileNO("12800000001"));
        assertFalse(PhoneUtil.isMobileNO("1380000000"));
        assertFalse(PhoneUtil.isMobileNO(" 13800000001"));
        assertFalse(PhoneUtil.isMobileNO(null));
    }
}
