/*
 * Drives the web screens that rows of the mine menu open, and checks the H5 version rule that
 * decides whether the web cache is wiped before a page loads. Each test first waits for the menu
 * config, which the main tabs load after the splash. It then starts a row's screen the way a tap
 * does and rebuilds the started intent as a live activity. Page loads, titles and history are
 * driven through Robolectric's WebView shadow.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.webview.google.TestWebViewActiuvity1;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web screens, opened from the rows of the mine menu, and the H5 version check that runs
 * before a page opens.
 */
public class WebViewTest extends AppTestBase {

    /**
     * MYSELFTCONFIG is static and outlives a test, so it is cleared first; otherwise the wait
     * below could pass on a menu left over from an earlier test.
     */
    private static MainTabAcitivity mainWithMenu() throws Exception {
        AppApplication.MYSELFTCONFIG = null;
        MainTabAcitivity main = MainTabAcitivityTest.mainTabsAfterSplash();
        waitFor("the mine menu", 10000, () -> AppApplication.MYSELFTCONFIG != null);
        return main;
    }

    /** Opens the screen of the menu row with this link, as a tap on the row does. */
    private static Activity open(MainTabAcitivity main, String link) throws Exception {
        // Every row whose "link" matches is started; rows are the gson maps the menu config was
        // parsed into.
        for (Object row : AppApplication.MYSELFTCONFIG) {
            if (link.equals(((LinkedTreeMap) row).get("link"))) {
                ActivityManager.getInstance().startActivity(main, (LinkedTreeMap) row);
            }
        }
        return started();
    }

    private static Activity started() throws Exception {
        Intent intent = nextStarted(1000);
        // Builds the activity named by the intent's component with that same intent, and runs it
        // through create, start and resume, so the screen reads its extras as it would when
        // launched by the system.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static WebView loaded(Activity web, String url) throws Exception {
        WebView view = web.findViewById(R.id.webView);
        // Loading happens after setup, so this polls until the shadow's last loaded URL is exactly
        // the expected one, with the server's base URL included.
        waitFor("the page", 10000, () -> url.equals(shadowOf(view).getLastLoadedUrl()));
        return view;
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void webScreens_openTheirPages_titledByThePage_backThenClose_andATypedUrl() throws Exception {
        MainTabAcitivity main = mainWithMenu();
        // Each entry holds the menu link, the page path expected under the server's base URL, and
        // a title that is fed to the page's chrome client.
        String[][] screens = {{"/webview", "/h5/help", "help"}, {"/webview_api", "/yun/credit_list.html?type=credit1",
                "credit_list.html"}, {"/webview_google", "/dist/#/guide", "guide"}};
        for (String[] screen : screens) {
            Activity web = open(main, screen[0]);
            WebView view = loaded(web, server.baseUrl() + screen[1]);
            shadowOf(view).getWebChromeClient().onReceivedTitle(view, screen[2]);
            assertEquals(screen[2], ((TextView) web.findViewById(R.id.titleBar_title)).getText().toString());
            // A link on the page opened another one: back returns to the first, then closes.
            shadowOf(view).pushEntryToHistory(server.baseUrl() + screen[1]);
            shadowOf(view).pushEntryToHistory(server.baseUrl() + "/h5/next");
            tap(web, R.id.titleBar_back);
            // Two history entries let the view go back once, so the first tap calls goBack exactly
            // one time and the screen stays open; the second tap finds no history and closes it.
            assertEquals(1, shadowOf(view).getGoBackInvocations());
            assertFalse(web.isFinishing());
            tap(web, R.id.titleBar_back);
            assertTrue(screen[0], web.isFinishing());
        }

        // On this screen a typed URL is submitted, and the submit starts TestWebViewActiuvity1
        // with that URL.
        Activity test = open(main, "/webview_test");
        ((EditText) test.findViewById(R.id.weburl)).setText(server.baseUrl() + "/h5/typed");
        tap(test, R.id.submit);
        Activity typed = started();
        assertTrue(typed instanceof TestWebViewActiuvity1);
        loaded(typed, server.baseUrl() + "/h5/typed");

        Thread.sleep(500);
        ((EditText) test.findViewById(R.id.weburl)).setText("");
        // With the field empty, a screen is still started, but it shows the empty-URL toast and
        // finishes without loading any URL.
        tap(test, R.id.submit);
        Activity empty = started();
        assertEquals("网址不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
        assertNull(shadowOf((WebView) empty.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Opens the menu's web page and tells whether the web cache was cleared before it loaded. */
    private static boolean openClearsCache(MainTabAcitivity main) throws Exception {
        // getDir resolves the app's private "app_webview" directory, where WebView keeps its data;
        // a file placed there and missing after the page loads shows that the cache was wiped.
        File cached = new File(main.getDir("webview", Context.MODE_PRIVATE), "page");
        cached.createNewFile();
        loaded(open(main, "/webview"), server.baseUrl() + "/h5/help");
        return !cached.exists();
    }

    @Test
    public void aNewH5Version_clearsTheWebCacheOnce() throws Exception {
        // The first open wipes the cache because the H5 version is new; a second open with the
        // same version keeps it. Changing the server's version to 1.0.1 makes the next open wipe
        // it once more.
        MainTabAcitivity main = mainWithMenu();
        assertTrue(openClearsCache(main));
        assertFalse(openClearsCache(main));
        server.setHtmlVersion("1.0.1");
        assertTrue(openClearsCache(main));
        assertFalse(openClearsCache(main));
    }
}
