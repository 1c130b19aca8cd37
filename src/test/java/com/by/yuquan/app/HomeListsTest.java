/*
 * Tests the channel lists that open from the home page's five-entry channel row, each in its own
 * FragmentHostActivity. openChannel goes through the splash, clicks the named channel and builds
 * the activity that the click started. The remaining helpers read rows, texts and badge fields
 * from whatever list that activity shows. Most tests wait for a first page of 10, scroll far down
 * to load the next page, and expect 12 in all. The nearby tests grant fine location and simulate a
 * GPS fix first, because that list sends no request until a location arrives.
 */
package com.by.yuquan.app;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.base.utils.CacheUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home channels' lists against the stand-in server (12 goods or shops each, 10 a page),
 * each opened from the home page's channel row.
 */
@Config(qualifiers = "xxhdpi")
public class HomeListsTest extends AppTestBase {

    /**
     * Clicks every child whose text equals name. If nothing matches, nothing is clicked and
     * nextStarted waits out its 1000 ms.
     */
    private static FragmentHostActivity openChannel(String name) throws Exception {
        MainTabAcitivity main = MainTabAcitivityTest.mainTabsAfterSplash();
        // The row is filled after the main tabs show, so both a missing row and a partly filled
        // one are waited out until all five channels are there.
        waitFor("the channels", 10000, () -> main.findViewById(R.id.home_channels) != null
                && ((LinearLayout) main.findViewById(R.id.home_channels)).getChildCount() == 5);
        LinearLayout row = main.findViewById(R.id.home_channels);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (name.equals(((TextView) row.getChildAt(i)).getText().toString())) {
                row.getChildAt(i).performClick();
            }
        }
        // setup() runs the activity up to resume, so the fragment's view exists when list() reads
        // it.
        return Robolectric.buildActivity(FragmentHostActivity.class, nextStarted(1000)).setup().get();
    }

    private static RecyclerView list(FragmentHostActivity host) {
        // The cast holds only where the fragment's root view is the RecyclerView itself; the 精选
        // channel's list is instead found by id as rv_view_head.
        return (RecyclerView) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data items rather than getItemCount, so a load-more footer or
        // header never counts as a row.
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that isn't laid out, so callers
        // wait for the holder before calling this.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String badge(View row) {
        // Three fields of distributionView are read by reflection and joined with "|", so a single
        // comparison checks all three, e.g. "2补贴值|1.5贡献值|3.50".
        Object badge = row.findViewById(R.id.distributionView);
        return ReflectionHelpers.getField(badge, "subText") + "|" + ReflectionHelpers.getField(badge, "pText")
                + "|" + ReflectionHelpers.getField(badge, "rightText");
    }

    /** Pages to the end (10, then 12 rows), then opens the first row's page. */
    private static void pagesToTheEnd_andOpensTheFirst(RecyclerView list, String firstUrl) throws Exception {
        // 100000 px is far past ten rows, so the list lands on its end and the next page is
        // requested.
        list.scrollBy(0, 100000);
        waitFor("the second page", 10000, () -> rows(list) == 12);
        // After the scroll to the end, row 0 is off screen and has no holder, so the list goes
        // back and waits for that holder before the click.
        list.scrollToPosition(0);
        waitFor("the first row", 1000, () -> list.findViewHolderForAdapterPosition(0) != null);
        row(list, 0).performClick();
        // The started page receives its address as the "url" extra, built from the server's base
        // URL plus the item's path.
        assertEquals(server.baseUrl() + firstUrl, nextStarted(1000).getStringExtra("url"));
    }

    private static void locate(double lat, double lng) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        // The fix carries the current time and is delivered through the shadow LocationManager to
        // whatever is listening for it.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @Test
    public void offlineGoods_pricesAndRebate_pages_andOpens() throws Exception {
        RecyclerView list = list(openChannel("线下好店"));
        waitFor("the first page", 10000, () -> rows(list) == 10 && list.findViewHolderForAdapterPosition(0) != null);
        View first = row(list, 0);
        assertEquals("到店 火锅双人餐", text(first, R.id.goods_title));
        // The old and current prices sit in one TextView with no separator between them.
        assertEquals("￥30.90￥20.90", text(first, R.id.good_price));
        assertEquals("已售：50", text(first, R.id.tvSold));
        assertEquals("2补贴值|1.5贡献值|3.50", badge(first));
        pagesToTheEnd_andOpensTheFirst(list, "/h5/goods/401001");
    }

    @Test
    public void zeroPriceBuy_items_pages_andOpens() throws Exception {
        RecyclerView list = list(openChannel("0元购"));
        waitFor("the first page", 10000, () -> rows(list) == 10 && list.findViewHolderForAdapterPosition(0) != null);
        View first = row(list, 0);
        assertEquals("试用 面膜", text(first, R.id.goods_title));
        assertEquals("新人 0 元领 面膜", text(first, R.id.good_desc));
        assertEquals("￥0.00", text(first, R.id.good_price));
        assertEquals("100人已领", text(first, R.id.tv_man_count));
        pagesToTheEnd_andOpensTheFirst(list, "/h5/goods/301001");
    }

    @Test
    public void nearbyShops_nearestFirst_withStarsDistanceAndRebate_andOpens() throws Exception {
        // Permission is granted before the fix and before the channel opens, so the list can read
        // the location at once.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locate(30.274460, 120.154788);
        RecyclerView list = list(openChannel("附近"));
        // Position 1 is waited for as well, because the second row's title and distance are
        // checked below.
        waitFor("the first page", 10000, () -> rows(list) == 10 && list.findViewHolderForAdapterPosition(1) != null);
        View first = row(list, 0);
        assertEquals("鲜果铺", text(first, R.id.goods_title));
        assertEquals("4.0", text(first, R.id.good_star));
        // The star view's percent field holds the score itself (4.0), the same value the good_star
        // text shows.
        assertEquals(4.0f, (float) ReflectionHelpers.getField(first.findViewById(R.id.starView), "percent"), 0f);
        // At this fix the first shop shows 0 m and the next shows 230 m, so nearest-first is
        // checked across the first two rows.
        assertEquals("距您0m", text(first, R.id.good_dsitance));
        assertEquals("4%补贴值|2%贡献值|6%", badge(first));
        assertEquals("街角咖啡", text(row(list, 1), R.id.goods_title));
        assertEquals("距您230m", text(row(list, 1), R.id.good_dsitance));
        pagesToTheEnd_andOpensTheFirst(list, "/h5/shop/501004");
    }

    @Test
    public void nearbyShops_allPagesInDistanceOrder() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A different fix from the other nearby tests, so a different shop, 健身房, comes first.
        locate(30.355, 120.134);
        RecyclerView list = list(openChannel("附近"));
        waitFor("the first page", 10000, () -> rows(list) == 10);
        list.scrollBy(0, 100000);
        waitFor("the second page", 10000, () -> rows(list) == 12);
        List<Double> metres = new ArrayList<>();
        for (Object shop : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            String distance = ReflectionHelpers.getField(shop, "distance");
            // Distances arrive as text. "km" is tested first because a km value also ends in "m",
            // and stripping only "m" from "1.2km" leaves "1.2k", which fails to parse. Worked:
            // "1.2km" gives 1200.0 and "230m" gives 230.0.
            metres.add(distance.endsWith("km") ? 1000 * Double.parseDouble(distance.replace("km", ""))
                    : Double.parseDouble(distance.replace("m", "")));
        }
        assertEquals("健身房", ReflectionHelpers.getField(((BaseQuickAdapter) list.getAdapter()).getData().get(0), "title"));
        // The check runs over both pages, so the second page must carry on the order rather than
        // start again from the nearest.
        for (int i = 1; i < metres.size(); i++) {
            assertTrue(metres.toString(), metres.get(i - 1) <= metres.get(i));
        }
    }

    @Test
    public void nearbyShops_withoutALocation_requestNothing_tillOneComes() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The server counts hits across tests, so the count is taken as a baseline rather than
        // expected to be zero.
        int requests = server.hits("/api/goods/nearby");
        RecyclerView list = list(openChannel("附近"));
        // The sleep gives a background request time to go out, and idling runs any posted
        // callbacks. An unchanged count and zero rows then show that nothing was requested.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(requests, server.hits("/api/goods/nearby"));
        assertEquals(0, rows(list));

        locate(30.274460, 120.154788);
        waitFor("the first page", 10000, () -> rows(list) == 10);
        // Exactly one request follows the fix; a second listener firing would make this requests +
        // 2.
        assertEquals(requests + 1, server.hits("/api/goods/nearby"));
    }

    @Test
    public void reopened_pagesOnceEach_thoughPagesAreCached() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locate(30.274460, 120.154788);
        // Each channel is shown twice: first in the host the click opened, then in a new activity
        // built from the same intent, once its pages are cached.
        for (String channel : new String[]{"附近", "线下好店", "0元购"}) {
            FragmentHostActivity host = openChannel(channel);
            for (int open = 0; open < 2; open++) {
                RecyclerView list = list(open == 0 ? host
                        : Robolectric.buildActivity(FragmentHostActivity.class, host.getIntent()).setup().get());
                waitFor(channel + ": the first page", 10000, () -> rows(list) == 10);
                waitForAnswers();
                list.scrollBy(0, 100000);
                // This waits for at least 12 rather than exactly 12. After a pause the count must
                // be exactly 12, so an extra or repeated page load fails here instead of slipping
                // past the wait.
                waitFor(channel + ": the second page", 10000, () -> rows(list) >= 12);
                Thread.sleep(300);
                waitForAnswers();
                assertEquals(channel, 12, rows(list));
            }
        }
    }

    @Test
    public void olderHomeList_pages_dropsDuplicates_andGoesBackToTop() throws Exception {
        // 精选 opens an older list found by rv_view_head. Its position 0 is not a goods row (row 1
        // holds the first title), so 10 goods make 11 items and 12 goods make 13.
        FragmentHostActivity host = openChannel("精选");
        RecyclerView list = host.findViewById(R.id.rv_view_head);
        waitFor("the first page", 10000, () -> list.getAdapter().getItemCount() == 11
                && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("精选 蓝牙音箱", text(row(list, 1), R.id.goods_title));
        assertEquals("￥20.90", text(row(list, 1), R.id.good_price));
        list.scrollBy(0, 100000);
        waitFor("the second page", 10000, () -> list.getAdapter().getItemCount() == 13);

        // The list can scroll up after paging; after a tap on gotoTop_btn it cannot, which shows
        // the list is back at the top.
        assertTrue(list.canScrollVertically(-1));
        host.findViewById(R.id.gotoTop_btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(list.canScrollVertically(-1));

        // Opened again, the cached first page (here older than the server's) shows at once, and
        // the server's first page replaces it; paging goes on from there.
        String cached = CacheUtils.getInstance().getData(app(), "home_goods_0_page_1");
        // Changing the cached price to 19.90 makes the cached page and the server's page
        // distinguishable: 19.90 shows until the reply, then 20.90.
        CacheUtils.getInstance().setDataJson(app(), "home_goods_0_page_1", cached.replace("20.90", "19.90"));
        int requests = server.hits("/api/goods/list");
        FragmentHostActivity again = Robolectric.buildActivity(FragmentHostActivity.class, host.getIntent()).setup().get();
        RecyclerView second = again.findViewById(R.id.rv_view_head);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Eleven items are already there after one idle and before any wait for the reply, so they
        // come from the cache.
        assertEquals(11, second.getAdapter().getItemCount());
        waitFor("the reply", 10000, () -> server.hits("/api/goods/list") == requests + 1);
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Still 11 after the reply: the server's first page replaces the cached one rather than
        // being appended to it, which would give 21.
        assertEquals(11, second.getAdapter().getItemCount());
        assertEquals("￥20.90", text(row(second, 1), R.id.good_price));
        second.scrollBy(0, 100000);
        // Paging continues from the server's first page and again ends at 13 items.
        waitFor("the second page", 10000, () -> second.getAdapter().getItemCount() == 13);
    }
}
