/*
 * Covers the splash screen's paths: first use with the agreement dialog, permission request and
 * config load ending in the guide, and later use that goes straight to the main tabs. It also
 * covers the fallbacks to NoNetActivity. State carries between steps through shared preferences
 * and the static fields of AppApplication. The server object from the base class can be stopped,
 * or made to drop a reply field with leaveOut; each test that does this restores it in a finally
 * block so that later tests get the full server.
 */
package com.by.yuquan.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.by.yuquan.app.base.dialog.AgreenMentDialog;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.greendao.entity.DbManager;
import com.by.yuquan.base.greendao.entity.DownImageTable;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash screen's jobs: first use (agreement, permissions, config, guide) and later use.
 */
public class WelComeActivityTest extends AppTestBase {

    /**
     * Polls until the most recent dialog is the agreement dialog, because the dialog only appears
     * after the agreement text comes back.
     */
    private AgreenMentDialog agreementDialog() throws InterruptedException {
        waitFor("the agreement dialog", 10000, () -> ShadowDialog.getLatestDialog() instanceof AgreenMentDialog);
        return (AgreenMentDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstUse_agree_grant_loadsConfigAndOpensGuide() throws Exception {
        // setupActivity runs create, start and resume; with no "isAgree" stored, the read default
        // "2" marks the agreement as not yet answered.
        WelComeActivity activity = Robolectric.setupActivity(WelComeActivity.class);
        Dialog dialog = agreementDialog();
        String tips = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(tips, tips.startsWith("欢迎使用本应用！在使用前请仔细阅读《用户协议》"));

        dialog.findViewById(R.id.btn_agree).performClick();
        assertEquals("1", SharedPreferencesUtils.get(activity, "isAgree", "2"));
        // Agreeing stores "1" and at once requests PERMISSIONS with request code 8225.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(8225, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        // Permissions are granted on the app first, so any later check the splash makes agrees
        // with the result passed in; each 0 is PackageManager.PERMISSION_GRANTED.
        grantAll();
        activity.onRequestPermissionsResult(8225, PERMISSIONS, new int[]{0, 0, 0});
        Intent next = nextStarted(10000);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The config reply is stored in AppApplication's static fields; index 3 is the fourth tab.
        ArrayList tabs = (ArrayList) AppApplication.FOOTERDATA.get("list");
        assertEquals("我的", ((LinkedTreeMap) tabs.get(3)).get("name"));
        assertEquals("优惠券", AppApplication.taobaVouchers);
        assertEquals(0.5, AppApplication.taobaRate, 0);
        // The home content is split after the "edit-header-category" entry.
        assertEquals(3, AppApplication.HOMEN_CONTENT.size());
        assertEquals("goods-list", ((LinkedTreeMap) AppApplication.HOMEN_CHILD_CONTENT.get(0)).get("name"));
        // The config names five images, which are downloaded in the background and written as
        // DownImageTable rows, so this polls the row count.
        waitFor("the five config images", 10000, () -> images().size() == 5);
    }

    /**
     * Reads every stored image row through the greenDAO session.
     */
    private static List<DownImageTable> images() {
        return DbManager.getInstance(app()).getDaoSession().getDownImageTableDao().loadAll();
    }

    @Test
    public void firstUse_decline_closesTheApp() throws Exception {
        WelComeActivity activity = Robolectric.setupActivity(WelComeActivity.class);
        agreementDialog().findViewById(R.id.btn_disagree).performClick();
        // Declining stores "0", closes the splash and requests no permission.
        assertEquals("0", SharedPreferencesUtils.get(activity, "isAgree", "2"));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void firstUse_agreementReplyWithoutText_saysSoAndCloses() throws Exception {
        // leaveOut drops the "data" field from that endpoint's reply; passing null in the finally
        // block restores the full reply.
        server.leaveOut("/api/user/agreement_tips", "data");
        try {
            WelComeActivity activity = Robolectric.setupActivity(WelComeActivity.class);
            waitFor("the toast", 10000, () -> "协议温馨提示：网络异常，程序退出".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(activity.isFinishing());
        } finally {
            server.leaveOut("/api/user/agreement_tips", null);
        }
    }

    /**
     * Marks the agreement as already answered, so the splash skips the dialog and goes to the
     * config step.
     */
    private static void agreedBefore() {
        SharedPreferencesUtils.put(app(), "frist", true);
        SharedPreferencesUtils.put(app(), "isAgree", "1");
    }

    @Test
    public void laterUse_opensMainTabs_fromServerThenFromCache() throws Exception {
        agreedBefore();
        grantAll();
        WelComeActivity splash = Robolectric.setupActivity(WelComeActivity.class);
        assertEquals(MainTabAcitivity.class.getName(), nextStarted(10000).getComponent().getClassName());
        // A config reply's message that the main thread reaches after the count hit 3 does nothing.
        splash.handler.sendEmptyMessage(0);
        waitFor("the late message", 1000, () -> true);
        // No second start was recorded, so the late message did not open the main tabs again.
        assertNull("opened once", shadowOf(app()).getNextStartedActivity());
        waitFor("the config images", 10000, () -> images().size() == 5);

        // Started again: the images already stored are not fetched again.
        int fetched = server.hits("/img/default.png");
        AppApplication.IMG_CONFIG = null;
        Robolectric.setupActivity(WelComeActivity.class);
        nextStarted(10000);
        waitFor("the image config", 10000, () -> AppApplication.IMG_CONFIG != null);
        Thread.sleep(300);
        assertEquals(fetched, server.hits("/img/default.png"));

        // Without a server, the cached config alone opens the main tabs, start after start.
        server.stop();
        try {
            for (int start = 0; start < 2; start++) {
                AppApplication.FOOTERDATA = null;
                AppApplication.THEME = null;
                Robolectric.setupActivity(WelComeActivity.class);
                assertEquals(MainTabAcitivity.class.getName(), nextStarted(10000).getComponent().getClassName());
                assertEquals(4, ((ArrayList) AppApplication.FOOTERDATA.get("list")).size());
                assertEquals("#D92121", AppApplication.THEME.get("color"));
                assertEquals("/dist/#/mall/index", AppApplication.H5_SHOUYE.get("url"));
            }
        } finally {
            startServer();
        }
    }

    @Test
    public void refusalYoungerThan48Hours_goesOnWithoutAsking_olderAsksAgain() throws Exception {
        agreedBefore();
        // 47 hours is 169,200,000 ms, under the 48-hour limit of 172,800,000 ms, so no permission
        // is requested. 49 hours (176,400,000 ms) is over it, so the next start asks again with
        // 8225.
        SharedPreferencesUtils.put(app(), "permission_refuse_time", System.currentTimeMillis() - 47 * 3600 * 1000L);
        WelComeActivity activity = Robolectric.setupActivity(WelComeActivity.class);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(MainTabAcitivity.class.getName(), nextStarted(10000).getComponent().getClassName());

        SharedPreferencesUtils.put(app(), "permission_refuse_time", System.currentTimeMillis() - 49 * 3600 * 1000L);
        activity = Robolectric.setupActivity(WelComeActivity.class);
        assertEquals(8225, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void noNetwork_opensNoNetScreen_transferStationOnlySaysSo() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the splash sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        WelComeActivity activity = Robolectric.setupActivity(WelComeActivity.class);
        assertEquals(NoNetActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The transfer station only shows the no-connection toast and finishes; it starts no
        // screen.
        activity = Robolectric.setupActivity(WelcomeTransferStationActivity.class);
        waitFor("the toast", 1000, () -> "无网络连接".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void tenConfigFailures_endOnNoNetScreen() throws Exception {
        agreedBefore();
        grantAll();
        // With the server stopped, every config request fails, and after its failures the splash
        // opens NoNetActivity.
        server.stop();
        try {
            Robolectric.setupActivity(WelComeActivity.class);
            assertEquals(NoNetActivity.class.getName(), nextStarted(10000).getComponent().getClassName());
        } finally {
            startServer();
        }
    }

    @Test
    public void homeConfigWithoutContent_isAFailureToo() throws Exception {
        agreedBefore();
        grantAll();
        // A home config reply without "content" is handled like a failed request and ends on the
        // same screen.
        server.leaveOut("/api/config/app", "content");
        try {
            Robolectric.setupActivity(WelComeActivity.class);
            assertEquals(NoNetActivity.class.getName(), nextStarted(10000).getComponent().getClassName());
        } finally {
            server.leaveOut("/api/config/app", null);
        }
    }
}
