/*
 * Tests the mine tab, reached from the main tabs after the splash, together with the two settings
 * hubs, the server address screen, the about and update flows and the customer service page.
 * Navigation is checked through nextStarted, and follow then builds the started screen from that
 * same intent so the next step runs on it. openLink hands ActivityManager a menu row made up only
 * of a link, as a tapped menu row would. Update tests start the app again with newProcess and
 * ShadowDialog.reset. They count server hits to know when a request has arrived.
 */
package com.by.yuquan.app.myselft;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.MainTabAcitivityTest;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.UpdateAppDialog;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.myselft.setting.ChangeRealNameActivity;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.myselft.setting.SettingIpActivity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.server.Users;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab, the settings hubs, the server address, about, update and customer service.
 */
public class MineTest extends AppTestBase {

    /**
     * Takes the next started intent, checks its target class, then builds that screen from the
     * same intent so its extras carry over.
     */
    static <T extends Activity> T follow(Class<T> type) throws Exception {
        Intent intent = nextStarted(10000);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static Users.User signIn(String mobile) {
        // Signs in an account the server already holds, found by mobile, rather than creating one.
        Users.User user = server.users().byMobile(mobile);
        UserInfoUtils.getInstance(app()).saveLogin(new HashMap<>(user.info(server.users().signIn(user))));
        return user;
    }

    /** Opens a mine menu row (or a footer tab) by its link, as the mine tab does. */
    static void openLink(Activity from, String link) {
        // The row carries the link as both name and link, the two keys ActivityManager is given
        // here.
        LinkedTreeMap row = new LinkedTreeMap();
        row.put("name", link);
        row.put("link", link);
        ActivityManager.getInstance().startActivity(from, row);
    }

    private static MainTabAcitivity mineTab() throws Exception {
        MainTabAcitivity main = MainTabAcitivityTest.mainTabsAfterSplash();
        // Child 3 of the tab bar is the tab whose fragment is tagged "/mine", as the wait below
        // confirms.
        tap(((android.view.ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(3));
        waitFor("the mine tab", 10000, () -> main.getSupportFragmentManager().findFragmentByTag("/mine") != null);
        windowShown(main);
        return main;
    }

    /** The window manager tells the screen's views that its window shows (Robolectric does not). */
    private static void windowShown(Activity screen) {
        screen.getWindow().getDecorView().dispatchWindowVisibilityChanged(android.view.View.VISIBLE);
    }

    @Test
    public void header_signedOutOpensTheChooser_signedInShowsTheUser() throws Exception {
        MainTabAcitivity main = mineTab();
        waitFor("the signed-out header", 10000, () -> "点击登录".equals(text(main, R.id.tv_name)));
        // The copy button stays hidden while nobody is signed in.
        assertFalse(main.findViewById(R.id.fuzhi).isShown());
        tap(main.findViewById(R.id.ll_usrifo));
        follow(MyLoginSelectActivity.class);

        signIn("13800000001");
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("/mine");
        // Calls onResume directly so the already shown fragment reloads with the new session.
        mine.onResume();
        windowShown(main);
        waitFor("the user", 10000, () -> "小鱼".equals(text(main, R.id.tv_name)));
        assertEquals("YQ0001", text(main, R.id.tv_user_yqm));
        assertTrue(main.findViewById(R.id.bingdingweixin_tishi_layout).isShown());
        tap(main.findViewById(R.id.fuzhi));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the user's invite code on the clipboard.
        assertEquals("YQ0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void header_aUserWithoutNicknameShowsTheMobile() throws Exception {
        Users.User user = server.users().create("13900000301", "123456", "0");
        user.profile.put("nickname", null); // left out of the profile reply
        UserInfoUtils.getInstance(app()).saveLogin(new HashMap<>(user.info(server.users().signIn(user))));
        MainTabAcitivity main = mineTab();
        // Without a nickname the header shows the mobile instead.
        waitFor("the mobile as the name", 10000, () -> "13900000301".equals(text(main, R.id.tv_name)));
    }

    @Test
    public void profitPanel_zeroSignedOut_serverFiguresSignedIn_linksAndHelp() throws Exception {
        MainTabAcitivity main = mineTab();
        // Signed out, the panel shows "0.00" rather than figures from the server.
        waitFor("the zero figures", 10000, () -> "0.00".equals(text(main, R.id.tv_ljygsy)));
        tap(main.findViewById(R.id.lookDetails));
        // Opening the details needs a signed-in user, so the login chooser starts instead.
        follow(MyLoginSelectActivity.class);

        // Signed in meanwhile: the panel shows the user's figures when the tab shows again.
        Users.User user = signIn("13800000001");
        android.view.ViewGroup tabs = main.findViewById(R.id.tab_bar);
        // Switching to tab 0 and back to tab 3 makes the mine tab show again, which reloads the
        // figures.
        tap(tabs.getChildAt(0));
        tap(tabs.getChildAt(3));
        java.util.Map<String, Object> figures = server.earnings().userFigures(user);
        // The expected figures come from the server's own computation for this user, compared as
        // strings.
        waitFor("the user's figures", 10000, () -> String.valueOf(figures.get("sum_payment")).equals(text(main, R.id.tv_ljygsy)));
        assertEquals(String.valueOf(figures.get("thismonth_payment")), text(main, R.id.two_numer));
        windowShown(main);
        waitFor("the order counts", 10000, () -> !"0".equals(text(main, R.id.all_order_num)));
        Thread.sleep(600);
        tap(main.findViewById(R.id.llConsume));
        Intent page = nextStarted(1000);
        // The consume row opens a web page whose URL is built from the current base URL plus the
        // credit list path with type credit5.
        assertEquals(Url.getInstance().BASEURL + "/yun/credit_list.html?type=credit5", page.getStringExtra("url"));
        Thread.sleep(600);
        tap(main.findViewById(R.id.helf_layout));
        waitFor("the help", 1000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void settingsHub_rowsOpenTheirScreens_clearCacheAndSignOut() throws Exception {
        signIn("13800000002");
        // setting_style "1" selects MySettingMainActivity; the next test uses "2" for
        // SettingMainActivity.
        AppApplication.USER_CONFIG = new HashMap();
        AppApplication.USER_CONFIG.put("setting_style", "1");
        openLink(Robolectric.setupActivity(MainTabAcitivity.class), "/setting");
        MySettingMainActivity hub = follow(MySettingMainActivity.class);
        assertEquals("小泉", text(hub, R.id.tv_nickname));
        tap(hub.findViewById(R.id.rl_realname));
        assertEquals(ChangeRealNameActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
        tap(hub.findViewById(R.id.rl_setting_ip));
        assertEquals(SettingIpActivity.class.getName(), nextStarted(1000).getComponent().getClassName());

        // Puts a 4096-byte file in the cache so there is something to clear; afterwards the size
        // label reads "0B".
        new java.io.File(app().getCacheDir(), "page.tmp").createNewFile();
        java.nio.file.Files.write(new java.io.File(app().getCacheDir(), "page.tmp").toPath(), new byte[4096]);
        tap(hub.findViewById(R.id.tv_clear));
        assertEquals("0B", text(hub, R.id.tv_cache_value));

        tap(hub.findViewById(R.id.exit_login));
        // Signing out empties the token and stored user info, returns to the main tab and finishes
        // the hub.
        assertEquals("", UserInfoUtils.getInstance(app()).getToken());
        assertEquals("", String.valueOf(SharedPreferencesUtils.get(app(), "USERINFO", "")));
        assertEquals(MainTabAcitivity.class.getName(), nextStarted(1000).getComponent().getClassName());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void olderHub_selectedByConfig_editsTheNickname() throws Exception {
        signIn("13800000003");
        AppApplication.USER_CONFIG = new HashMap();
        AppApplication.USER_CONFIG.put("setting_style", "2");
        openLink(Robolectric.setupActivity(MainTabAcitivity.class), "/setting");
        SettingMainActivity hub = follow(SettingMainActivity.class);
        assertEquals("138****0003".length() > 0 ? "13800000003" : "", text(hub, R.id.bingding_mobile_txt));
        tap(hub.findViewById(R.id.changeNickname));
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The nickname dialog's content view is the EditText itself.
        EditText input = (EditText) shadowOf(dialog).getView();
        input.setText("阿福哥");
        tap(dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        waitFor("the new nickname", 10000, () -> "阿福哥".equals(text(hub, R.id.nicheng_text)));
        // The new nickname reaches the server, not only the label.
        assertEquals("阿福哥", server.users().byMobile("13800000003").nickname);
    }

    @Test
    public void serverAddress_customAppliesToTheNextRequests() throws Exception {
        SettingIpActivity screen = Robolectric.setupActivity(SettingIpActivity.class);
        ((CheckBox) screen.findViewById(R.id.zidingyi)).setChecked(true);
        ((EditText) screen.findViewById(R.id.serviceUrl)).setText(server.baseUrl());
        tap(screen.findViewById(R.id.submit));
        assertEquals(server.baseUrl(), Url.getInstance().BASEURL);
        // The custom choice is stored as ip_state 3 together with its address; 2 is only the
        // default for the read.
        assertEquals(3, SharedPreferencesUtils.get(app(), "ip_state", 2));
        assertEquals(server.baseUrl(), SharedPreferencesUtils.get(app(), "ip_zdy_url", ""));

        ((CheckBox) screen.findViewById(R.id.zhengshi)).setChecked(true);
        Thread.sleep(600);
        tap(screen.findViewById(R.id.submit));
        // Choosing the production option switches the base URL at once.
        assertEquals("http://prod.service.example", Url.getInstance().BASEURL);
        // After a restart the app reads the stored choice.
        new AppApplication() {
            {
                // A new application object attached to the app's context; its onCreate reads the
                // stored address choice again, as after a restart.
                attachBaseContext(app());
            }
        }.onCreate();
        assertEquals("http://prod.service.example", Url.getInstance().BASEURL);
    }

    /**
     * Pages such as about and customer service open inside FragmentHostActivity through their
     * link.
     */
    private static FragmentHostActivity openPage(String link) throws Exception {
        openLink(Robolectric.setupActivity(MainTabAcitivity.class), link);
        return follow(FragmentHostActivity.class);
    }

    @Test
    public void about_versionDialogAgreementsAndUpdateLabel() throws Exception {
        // The server offers 1.1 while the app shows 1.0, so the label reports a new version.
        server.appVersion("1.1", 0);
        FragmentHostActivity about = openPage("/about");
        assertEquals("1.0", text(about, R.id.version));
        waitFor("the update label", 10000, () -> "发现新版本".equals(text(about, R.id.isupdate_app_txt)));
        tap(about.findViewById(R.id.rl_version));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(600);
        tap(about.findViewById(R.id.userxieyi));
        // The user agreement row starts its page with type "2".
        assertEquals("2", nextStarted(1000).getStringExtra("type"));
        server.appVersion("1.0", 0);
        FragmentHostActivity again = openPage("/about");
        // With the server back at 1.0, a newly opened about page reports no update.
        waitFor("no update", 10000, () -> "暂无更新".equals(text(again, R.id.isupdate_app_txt)));
        tap(about.findViewById(R.id.titleBar_back));
        assertTrue(about.isFinishing());
    }

    /** The device's media store: downloads become files in the cache. */
    public static class MediaStoreOnDevice extends android.content.ContentProvider {
        /**
         * Only insert and openFile do any work, which is enough for a download saved through the
         * media store.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Returns the given URI with the download's display name appended, so the name becomes
            // its last segment.
            return android.net.Uri.withAppendedPath(uri, values.getAsString(android.provider.MediaStore.Downloads.DISPLAY_NAME));
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            // Maps that last segment to a file of the same name in the cache, which is where the
            // install check finds "taoba.apk".
            java.io.File file = new java.io.File(getContext().getCacheDir(), uri.getLastPathSegment());
            return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void update_confirmDownloadsTheApkAndInstallsIt() throws Exception {
        // Registers the provider under the media store authority, so the app's download writes
        // land in the cache.
        Robolectric.setupContentProvider(MediaStoreOnDevice.class, android.provider.MediaStore.AUTHORITY);
        server.appVersion("1.1", 0);
        confirmUpdateAndInstall();
        // The same when the download comes without its length.
        newProcess();
        ShadowDialog.reset();
        // The second run serves the APK without a Content-Length header; passing null afterwards
        // restores the header.
        server.leaveOut("/download/app.apk", "Content-Length");
        try {
            confirmUpdateAndInstall();
        } finally {
            server.leaveOut("/download/app.apk", null);
        }
    }

    private void confirmUpdateAndInstall() throws Exception {
        FragmentHostActivity about = openPage("/about");
        waitFor("the update label", 10000, () -> "发现新版本".equals(text(about, R.id.isupdate_app_txt)));
        Thread.sleep(600);
        tap(about.findViewById(R.id.updateApp));
        waitFor("the update dialog", 10000, () -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        UpdateAppDialog dialog = (UpdateAppDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("修复已知问题"));
        tap(dialog.findViewById(R.id.btn_confirm));
        // Peeks without consuming, so the next line can still take the same intent and check its
        // APK type.
        waitFor("the install", 20000, () -> {
            Intent next = shadowOf(app()).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        assertEquals("application/vnd.android.package-archive", shadowOf(app()).getNextStartedActivity().getType());
        // The whole download is saved; 4307 is the APK length the direct download test also
        // expects.
        assertEquals(4307, new java.io.File(app().getCacheDir(), "taoba.apk").length());
    }

    @Test
    public void downloadFile_makesTheFolderItIsGiven() {
        java.io.File folder = new java.io.File(app().getCacheDir(), "updates");
        // The "updates" folder does not exist yet; the path is given with a trailing separator and
        // the call must create it.
        HttpUitl.downloadFile(server.baseUrl() + "/download/app.apk", folder.getPath() + java.io.File.separator, "app.apk");
        assertEquals(4307, new java.io.File(folder, "app.apk").length());
    }

    /** A new start of the app, once the main screen's update check has reached the server. */
    private void startMain() throws Exception {
        newProcess();
        ShadowDialog.reset();
        // Counts the update requests before the start, so the wait sees a new one.
        int checks = server.hits("/api/app/update");
        MainTabAcitivityTest.mainTabsAfterSplash();
        waitFor("the update check", 10000, () -> server.hits("/api/app/update") > checks);
    }

    private static android.app.Dialog offer() throws Exception {
        waitFor("the update offer", 10000, () -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startUpdateCheck_skippedVersionNotOfferedAgain_unlessNewerOrForced() throws Exception {
        server.appVersion("1.1", 0);
        startMain();
        // Cancelling stores the offered version, "1.1", as the skipped one under NOUPAPP.
        offer().findViewById(R.id.btn_cancel).performClick();
        assertEquals("1.1", SharedPreferencesUtils.get(app(), "NOUPAPP", ""));
        startMain();
        Thread.sleep(500);
        waitFor("its answer", 1000, () -> true);
        // On the next start the same version is not offered again.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);

        server.appVersion("1.2", 0);
        startMain();
        // A newer version, 1.2, is offered despite the skip.
        offer();
        server.appVersion("1.1", 1);
        startMain();
        // With the second argument 1 the skipped 1.1 is offered again, and the dialog shows no
        // cancel button.
        assertFalse(offer().findViewById(R.id.btn_cancel).isShown());
    }

    @Test
    public void startUpdateCheck_replyWithoutData_offersNothing() throws Exception {
        server.appVersion("1.1", 0);
        // The update reply comes without its "data" field; null in the finally block restores it.
        server.leaveOut("/api/app/update", "data");
        try {
            startMain();
            waitForAnswers();
            assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
            FragmentHostActivity about = openPage("/about");
            // The about page also falls back to reporting no update.
            waitFor("no update", 10000, () -> "暂无更新".equals(text(about, R.id.isupdate_app_txt)));
        } finally {
            server.leaveOut("/api/app/update", null);
        }
    }

    @Test
    public void customerService_showsHoursAndWeChat_copiesWithoutWeChat() throws Exception {
        FragmentHostActivity page = openPage("/customer_service");
        waitFor("the service data", 10000, () -> "kefu_service01".equals(text(page, R.id.service_weixin)));
        assertEquals("服务时间：周一至周日 9:00-21:00", text(page, R.id.service_time));
        // Makes Robolectric throw when a started activity cannot be resolved, so the copy must not
        // depend on starting another app.
        shadowOf(app()).checkActivities(true);
        tap(page.findViewById(R.id.fuzhi));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kefu_service01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
