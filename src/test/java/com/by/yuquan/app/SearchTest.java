package com.by.yuquan.app;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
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

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        idle();
    }

    /** The result page as the super search opens it. */
    static FragmentHostActivity results(String keyword, String type) {
        Intent intent = new Intent(app(), FragmentHostActivity.class)
                .putExtra("link", "/home_search").putExtra("keyword", keyword).putExtra("type", type);
        return Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
    }

    static List<Object> ids(RecyclerView list) {
        List<Object> ids = new ArrayList<>();
        for (Object goods : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            ids.add(((Map) goods).get("goods_id"));
        }
        return ids;
    }

    static void waitForIds(RecyclerView list, String... expected) throws InterruptedException {
        waitFor(Arrays.toString(expected), 10000, () -> ids(list).equals(Arrays.asList((Object[]) expected)));
    }

    @Test
    public void superSearch_eachPlatformGivesItsMatches_emptyKeywordRefused() throws Exception {
        MainTabAcitivity main = MainTabAcitivityTest.mainTabsAfterSplash();
        ((LinearLayout) main.findViewById(R.id.tab_bar)).getChildAt(1).performClick();
        idle();
        View page = main.getSupportFragmentManager().findFragmentByTag("/supersearch").getView();
        assertEquals("复制商品标题，搜索隐藏优惠券", ((EditText) page.findViewById(R.id.search_edit)).getHint().toString());
        click(page, R.id.searchBtn);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());

        ((EditText) page.findViewById(R.id.search_edit)).setText(" 保温杯 ");
        int[] platforms = {R.id.taobao, R.id.jingdong, R.id.pingduoduo};
        String[][] found = {{"560001", "560002", "560003"}, {"210001"}, {"310001"}};
        for (int i = 0; i < platforms.length; i++) {
            click(page, platforms[i]);
            assertEquals(View.VISIBLE, page.findViewById(new int[]{R.id.taobao_select, R.id.jingdong_select, R.id.pingduoduo_select}[i]).getVisibility());
            click(page, R.id.searchBtn);
            Intent intent = nextStarted(1000);
            assertEquals("保温杯", intent.getStringExtra("keyword"));
            FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
            waitForIds(host.findViewById(R.id.search_result_listview), found[i]);
        }
    }

    @Test
    public void results_sortByEachKeyBothWays_listGridSwitch_emptyState() throws Exception {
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
        for (Object[] tap : taps) {
            click(host.getWindow().getDecorView(), (Integer) tap[0]);
            assertTrue(host.findViewById((Integer) tap[1]).isSelected());
            waitForIds(list, (String[]) tap[2]);
        }

        click(host.getWindow().getDecorView(), R.id.search_result_chenged_layout);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(3, ids(list).size());
        click(host.getWindow().getDecorView(), R.id.search_result_chenged_layout);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);

        View empty = host.findViewById(R.id.nomessage_layout);
        assertEquals(View.GONE, empty.getVisibility());
        ((EditText) host.findViewById(R.id.search_edit)).setText("保温杯 不存在");
        click(host.getWindow().getDecorView(), R.id.search_quxiao_btn);
        waitFor("the empty state", 10000, () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", ((TextView) host.findViewById(R.id.nomessage_txt)).getText().toString());
    }
}
