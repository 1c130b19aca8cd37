/*
 * Tests the score-goods list in the home tab, reached through the "/home" fragment's first child
 * fragment. One test pages 10, 20, 24, checks the end footer and that no further request goes out,
 * then uses the top button and opens the first item in the web view activity. Another drives pull
 * to refresh with synthetic touches and checks that the spinner ends both on success and with the
 * server stopped. The last starts the app twice to check that cached pages bring no repeated page.
 */
package com.by.yuquan.app;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's score-goods list against the stand-in server (24 goods, 10 a page).
 */
@Config(qualifiers = "xxhdpi")
public class HomeTabTest extends AppTestBase {

    private static RecyclerView list(MainTabAcitivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("/home");
        // The first child fragment's root view is cast to the RecyclerView, so this holds only
        // while that child is the list fragment.
        return (RecyclerView) home.getChildFragmentManager().getFragments().get(0).getView();
    }

    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Sends a down at y 100, moves to 500 and 1000, then an up at the view's centre over 150 ms.
     * That 900 px drag is what the tests then see start the refresh spinner.
     */
    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 1000, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, 1000, 0));
    }

    @Test
    public void homeList_pagesToTheEnd_topButton_andOpensAnItem() throws Exception {
        MainTabAcitivity main = MainTabAcitivityTest.mainTabsAfterSplash();
        RecyclerView list = list(main);
        waitFor("the first page", 10000, () -> rows(list) == 10 && list.findViewHolderForAdapterPosition(0) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("积分兑换 保温杯", text(first, R.id.goods_title));
        assertEquals("￥21.90\n￥11.90", text(first, R.id.good_price));
        assertEquals("已售：100", text(first, R.id.tvSold));

        View top = main.findViewById(R.id.gotoTop_btn);
        // Each scroll expects this total: 20 after the second page, 24 after the third (the last
        // four goods), and 24 again, because a further scroll at the end must add nothing.
        int[] expected = {20, 24, 24};
        for (int rowsAfter : expected) {
            list.scrollBy(0, 100000);
            waitFor(rowsAfter + " rows", 10000, () -> rows(list) == rowsAfter);
        }
        waitFor("the end of the list", 10000, () -> {
            // Position 24 comes just after the 24 goods, where the load-more footer sits, showing
            // its end-of-list text.
            RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(24);
            return footer != null && "没有更多了".equals(((TextView) footer.itemView).getText().toString());
        });
        int requests = server.hits("/api/goods/list");
        // Scrolling up and down again at the end would start another load if the list had not
        // stopped paging; the hit count must stay the same.
        list.scrollBy(0, -500);
        list.scrollBy(0, 100000);
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(requests, server.hits("/api/goods/list"));

        // The top button shows once the list is scrolled down; the tap hides it and leaves the
        // list unable to scroll further up.
        assertEquals(View.VISIBLE, top.getVisibility());
        top.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, top.getVisibility());
        assertFalse(list.canScrollVertically(-1));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = nextStarted(1000);
        assertEquals(server.baseUrl() + "/h5/goods/601001", page.getStringExtra("url"));
        // The web activity is built from the started intent to check that its WebView actually
        // loads the item's address.
        AutoWebViewActivity1 web = Robolectric.buildActivity(AutoWebViewActivity1.class, page).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        waitFor("the page", 10000, () -> (server.baseUrl() + "/h5/goods/601001").equals(shadowOf(webView).getLastLoadedUrl()));
    }

    @Test
    public void pullToRefresh_reloads_andAFailedRefreshStillEnds() throws Exception {
        MainTabAcitivity main = MainTabAcitivityTest.mainTabsAfterSplash();
        RecyclerView list = list(main);
        waitFor("the first page", 10000, () -> rows(list) == 10);
        View swipe = main.findViewById(R.id.swiperefreshlayout);
        View spinner = main.findViewById(R.id.refresh_progressbar);

        int requests = server.hits("/api/goods/list");
        pullDown(swipe);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // The reload must be exactly one request and must hide the spinner; the rows stay at 10,
        // so the refresh replaces the page rather than appending to it.
        waitFor("the reload", 10000, () -> server.hits("/api/goods/list") == requests + 1 && spinner.getVisibility() == View.GONE);
        assertEquals(10, rows(list));

        // With the server stopped the refresh fails. The spinner must still hide and the 10 rows
        // must stay; the finally block restarts the server so later tests have one.
        server.stop();
        try {
            pullDown(swipe);
            assertEquals(View.VISIBLE, spinner.getVisibility());
            waitFor("the failed reload to end", 10000, () -> spinner.getVisibility() == View.GONE);
            assertEquals(10, rows(list));
        } finally {
            startServer();
        }
    }

    @Test
    public void nextStart_pagesOnceEach_thoughPagesAreCached() throws Exception {
        // The second start finds the pages already cached. Rows are checked again after a pause,
        // so a repeated page load would show as more than 20.
        for (int start = 0; start < 2; start++) {
            RecyclerView list = list(MainTabAcitivityTest.mainTabsAfterSplash());
            waitFor("the first page", 10000, () -> rows(list) == 10);
            waitForAnswers();
            list.scrollBy(0, 100000);
            waitFor("the second page", 10000, () -> rows(list) == 20);
            Thread.sleep(300);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(20, rows(list));
        }
    }
}
