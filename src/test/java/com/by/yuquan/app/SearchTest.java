/*
 * Drives the search flow under Robolectric. The super search tab sends a keyword and platform in
 * an intent that opens FragmentHostActivity on the "/home_search" route, and the result page fills
 * a RecyclerView from the server's goods. The static helpers idle, click, results, ids and
 * waitForIds are also used by ShareTest and ShopInfoTest. Result lists are compared as goods_id
 * sequences, so each sort check tests order as well as contents. Server replies arrive
 * asynchronously, so checks poll with waitFor for up to ten seconds instead of asserting at once.
 */
package com.by.yuquan.app;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Super search and its result page against the stand-in server's seed goods.
 */
public class SearchTest extends AppTestBase {

    /**
     * Runs every task queued on the main looper, so work the app posts from a click (view updates,
     * adapter changes) has happened before the test reads any view.
     */
    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The id must exist under parent, or findViewById returns null and the click throws; idling
     * afterwards is what makes the click's effects visible to the next assertion.
     */
    static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        idle();
    }

    /** The result page as the super search opens it. */
    static FragmentHostActivity results(String keyword, String type) {
        // As the tests use it, type "1" lists Taobao goods, "2" JD goods and "3" Pinduoduo goods,
        // and link picks the fragment the host shows.
        Intent intent = new Intent(app(), FragmentHostActivity.class)
                .putExtra("link", "/home_search").putExtra("keyword", keyword).putExtra("type", type);
        // setup() takes the activity through create, start and resume, so its views exist when it
        // is returned.
        return Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
    }

    /**
     * Collects goods_id from each adapter row in display order; a row without that key adds null,
     * and an adapter that is not a BaseQuickAdapter of maps throws ClassCastException.
     */
    static List<Object> ids(RecyclerView list) {
        List<Object> ids = new ArrayList<>();
        for (Object goods : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            ids.add(((Map) goods).get("goods_id"));
        }
        return ids;
    }

    static void waitForIds(RecyclerView list, String... expected) throws InterruptedException {
        // Passes only when the list equals expected exactly and in order, so waitForIds(list,
        // "210001") also requires a single row; the Object[] cast makes each id a separate element
        // for Arrays.asList.
        waitFor(Arrays.toString(expected), 10000, () -> ids(list).equals(Arrays.asList((Object[]) expected)));
    }

    @Test
    public void superSearch_eachPlatformGivesItsMatches_emptyKeywordRefused() throws Exception {
        // Starts from the main tabs after the splash; tab index 1 is the super search, found
        // afterwards by its fragment tag "/supersearch".
        MainTabAcitivity main = MainTabAcitivityTest.mainTabsAfterSplash();
        ((LinearLayout) main.findViewById(R.id.tab_bar)).getChildAt(1).performClick();
        idle();
        View page = main.getSupportFragmentManager().findFragmentByTag("/supersearch").getView();
        assertEquals("复制商品标题，搜索隐藏优惠券", ((EditText) page.findViewById(R.id.search_edit)).getHint().toString());
        // With the box still empty, search must show a toast and start no activity.
        click(page, R.id.searchBtn);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());

        ((EditText) page.findViewById(R.id.search_edit)).setText(" 保温杯 ");
        // platforms, found and the inline array of select markers are parallel: index i is one
        // platform's button, its expected ids and its marker.
        int[] platforms = {R.id.taobao, R.id.jingdong, R.id.pingduoduo};
        String[][] found = {{"560001", "560002", "560003"}, {"210001"}, {"310001"}};
        for (int i = 0; i < platforms.length; i++) {
            click(page, platforms[i]);
            assertEquals(View.VISIBLE, page.findViewById(new int[]{R.id.taobao_select, R.id.jingdong_select, R.id.pingduoduo_select}[i]).getVisibility());
            click(page, R.id.searchBtn);
            Intent intent = nextStarted(1000);
            // The typed " 保温杯 " arrives trimmed, so surrounding spaces never reach the result
            // page.
            assertEquals("保温杯", intent.getStringExtra("keyword"));
            // Builds the started intent into a real activity, as the system would, so its search
            // runs against the server.
            FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
            waitForIds(host.findViewById(R.id.search_result_listview), found[i]);
        }
    }

    @Test
    public void results_sortByEachKeyBothWays_listGridSwitch_emptyState() throws Exception {
        // Type "1" with this keyword gives the three Taobao goods in default order.
        FragmentHostActivity host = results("保温杯", "1");
        RecyclerView list = host.findViewById(R.id.search_result_listview);
        waitForIds(list, "560001", "560002", "560003");
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.goods_title);
        assertEquals("不锈钢保温杯 500ml 大容量", title.getText().toString());

        // Rates 20.5 / 8.0 / 15.0, prices after coupon 39.00 / 25.90 / 69.00, sales 5300 / 12000 / 800.
        Object[][] taps = {
                {R.id.search_result_yjbl_layout, R.id.yongjin_2, new String[]{"560001", "560003", "560002"}},
                {R.id.search_result_yjbl_layout, R.id.yongjin_1, new String[]{"560002", "560003", "560001"}},
                {R.id.search_result_qhj_layout, R.id.youhuiquan_1, new String[]{"560002", "560001", "560003"}},
                {R.id.search_result_qhj_layout, R.id.youhuiquan_2, new String[]{"560003", "560001", "560002"}},
                {R.id.search_result_xl_layout, R.id.xiaoliang_2, new String[]{"560002", "560001", "560003"}},
                {R.id.search_result_xl_layout, R.id.xiaoliang_1, new String[]{"560003", "560001", "560002"}},
                {R.id.search_result_zh_layout, R.id.search_result_zh_img, new String[]{"560001", "560002", "560003"}}};
        // Each row is a header to tap, the arrow that must become selected, and the expected
        // order. From the rates, the first rate tap gives 20.5, 15.0, 8.0 (560001, 560003,
        // 560002), and the second reverses it. The first price tap gives 25.90, 39.00, 69.00
        // (560002, 560001, 560003). The first sales tap gives 12000, 5300, 800 (560002, 560001,
        // 560003). The last row brings back the default order.
        for (Object[] tap : taps) {
            // The headers belong to the activity's window, not to the list, so taps go through the
            // decor view.
            click(host.getWindow().getDecorView(), (Integer) tap[0]);
            assertTrue(host.findViewById((Integer) tap[1]).isSelected());
            waitForIds(list, (String[]) tap[2]);
        }

        // The switch makes the list a two-column grid with the same three goods; a second tap
        // leaves grid layout.
        click(host.getWindow().getDecorView(), R.id.search_result_chenged_layout);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(3, ids(list).size());
        click(host.getWindow().getDecorView(), R.id.search_result_chenged_layout);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);

        // The empty view starts hidden while results exist.
        View empty = host.findViewById(R.id.nomessage_layout);
        assertEquals(View.GONE, empty.getVisibility());
        ((EditText) host.findViewById(R.id.search_edit)).setText("保温杯 不存在");
        // Searching again from the page with a keyword that matches nothing must show the empty
        // view and its no-data text.
        click(host.getWindow().getDecorView(), R.id.search_quxiao_btn);
        waitFor("the empty state", 10000, () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", ((TextView) host.findViewById(R.id.nomessage_txt)).getText().toString());
    }

    /**
     * Returns "" while the row has no view holder yet, so it can be polled inside waitFor without
     * a NullPointerException.
     */
    private static String title(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.goods_title)).getText().toString();
    }

    @Test
    public void localResults_headerSwitchReloads_andAGoodsTapOpensItsSourcesPage() throws Exception {
        // Local results need location: the permission is granted and a GPS fix is fed to the
        // location manager before the main tabs start.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.274460);
        here.setLongitude(120.154788);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        MainTabAcitivity main = MainTabAcitivityTest.mainTabsAfterSplash();
        // The channels load from the server, so the test waits for all five; the fifth (index 4)
        // opens the local result page.
        waitFor("the channels", 10000, () -> main.findViewById(R.id.home_channels) != null
                && ((LinearLayout) main.findViewById(R.id.home_channels)).getChildCount() == 5);
        ((LinearLayout) main.findViewById(R.id.home_channels)).getChildAt(4).performClick();
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, nextStarted(1000)).setup().get();
        RecyclerView list = host.findViewById(R.id.search_result_listview);
        // Position 0 holds the header with two switches, so the first shop or goods item is at
        // position 1.
        waitFor("the nearby shops", 10000, () -> title(list, 1).equals("鲜果铺"));

        ((LinearLayout) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(1).performClick();
        waitFor("the zero-price goods", 10000, () -> title(list, 1).equals("试用 面膜"));
        // The header's two children act as tabs: the one tapped last is the selected one.
        LinearLayout header = (LinearLayout) list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(header.getChildAt(1).isSelected());
        assertFalse(header.getChildAt(0).isSelected());

        // Tapping a goods row opens the Taobao detail page with the row's map as the "good" extra.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted(1000);
        assertEquals(ShopTaobaoInfoactivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("试用 面膜", ((HashMap) detail.getSerializableExtra("good")).get("title"));

        // Switching back to the first header tab reloads the nearby shops.
        header.getChildAt(0).performClick();
        waitFor("the nearby shops again", 10000, () -> title(list, 1).equals("鲜果铺"));
    }
}
