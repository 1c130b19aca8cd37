/*
 * Tests the main tab activity: the footer tabs and the home fragment after the splash, tab
 * selection by a "gohome" link, a one-tab footer that opens its page in a FragmentHostActivity,
 * and the guide's exit. The footer comes from the static AppApplication.FOOTERDATA, which footer()
 * replaces with parsed JSON. That state is shared, so each test sets it before building the
 * activity that reads it.
 */
package com.by.yuquan.app;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.home.HomeIndex_listFramentV2;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main tabs, page routing and the guide.
 */
public class MainTabAcitivityTest extends AppTestBase {

    /**
     * Used by the other test classes as well. It stores the "frist" and "isAgree" preferences and
     * grants every permission before the welcome activity runs. It then builds the main tabs from
     * the intent that the welcome activity starts within 10 s.
     */
    public static MainTabAcitivity mainTabsAfterSplash() throws Exception {
        SharedPreferencesUtils.put(app(), "frist", true);
        SharedPreferencesUtils.put(app(), "isAgree", "1");
        grantAll();
        Robolectric.setupActivity(WelComeActivity.class);
        Intent main = nextStarted(10000);
        return Robolectric.buildActivity(MainTabAcitivity.class, main).setup().get();
    }

    private static void footer(String json) {
        // Gson turns nested JSON objects inside a HashMap into LinkedTreeMap, which is the type
        // BottonTabUtils.isOneTab returns.
        AppApplication.FOOTERDATA = new Gson().fromJson(json, HashMap.class);
    }

    @Test
    public void afterSplash_showsFooterTabs_withTheHomePage() throws Exception {
        MainTabAcitivity main = mainTabsAfterSplash();
        LinearLayout bar = main.findViewById(R.id.tab_bar);
        assertEquals(4, bar.getChildCount());
        assertEquals("首页", ((TextView) bar.getChildAt(0)).getText());
        assertEquals("我的", ((TextView) bar.getChildAt(3)).getText());
        assertTrue(bar.getChildAt(0).isSelected());
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("/home");
        assertTrue(home instanceof HomeIndex_listFramentV2);
        assertTrue(home.isVisible());
    }

    @Test
    public void gohome_selectsTheTabWithThatLink() {
        // "/home" is the second entry, so selecting child 1 shows that the tab is found by its
        // link, not by its position.
        footer("{\"list\":[{\"name\":\"其他\",\"link\":\"/elsewhere\"},{\"name\":\"首页\",\"link\":\"/home\"}]}");
        Intent intent = new Intent(app(), MainTabAcitivity.class).putExtra("gohome", "/home");
        MainTabAcitivity main = Robolectric.buildActivity(MainTabAcitivity.class, intent).setup().get();
        LinearLayout bar = main.findViewById(R.id.tab_bar);
        assertTrue(bar.getChildAt(1).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("/home").isVisible());
        assertNull(ShadowToast.getLatestToast());

        // A tab whose link has no route only says so.
        bar.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The tap only shows a toast: selection stays on tab 1 and no activity starts.
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
        assertTrue(bar.getChildAt(1).isSelected());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aFooterWithOneTab_opensThatPageOnItsOwn() throws Exception {
        footer("{\"list\":[{\"name\":\"首页\",\"link\":\"/home\"}]}");
        // With exactly one footer entry isOneTab returns that entry; with two it returns null, as
        // the end of the test checks.
        LinkedTreeMap only = BottonTabUtils.isOneTab();
        // Started through ActivityManager, the single entry opens its page alone in a
        // FragmentHostActivity holding the home fragment, not the main tabs.
        ActivityManager.getInstance().startActivity(Robolectric.setupActivity(GuideActivity.class), only);
        Intent intent = nextStarted(1000);
        assertEquals(FragmentHostActivity.class.getName(), intent.getComponent().getClassName());
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeIndex_listFramentV2);

        footer("{\"list\":[{\"name\":\"首页\",\"link\":\"/home\"},{\"name\":\"我的\",\"link\":\"/mine\"}]}");
        assertNull(BottonTabUtils.isOneTab());
    }

    @Test
    public void guide_leadsToTheMainTabs() throws Exception {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        guide.findViewById(R.id.guide_enter).performClick();
        assertEquals(MainTabAcitivity.class.getName(), nextStarted(1000).getComponent().getClassName());
        // The guide finishes itself, so going back does not return to it.
        assertTrue(guide.isFinishing());
    }
}
