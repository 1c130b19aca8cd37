/*
 * Tests the three platforms' goods detail pages, each opened from the first row of a
 * SearchTest.results search. open checks the intent's target and waits until the description has
 * loaded. copyCollectCoupon then copies the description, turns the favourite on and off, checks
 * is_collect on the server through GoodService after each change, and opens the coupon page.
 * signIn writes the user's token, id and mobile to preferences and clears the GoodService
 * singleton. The last test checks that ShopInfoBaseActivity.start picks the page from from_id.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.by.yuquan.app.shopinfo.ShopInfoBaseActivity;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;

import static com.by.yuquan.app.SearchTest.click;
import static com.by.yuquan.app.SearchTest.results;
import static com.by.yuquan.app.SearchTest.waitForIds;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods detail pages of the three platforms, opened from the search results.
 */
public class ShopInfoTest extends AppTestBase {

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Writing TOKEN, USERID and MOBILE straight into preferences signs the app in without any
     * login screen.
     */
    private static void signIn() throws Exception {
        String token = server.users().signIn(server.users().byMobile("13800000001"));
        SharedPreferencesUtils.put(app(), "TOKEN", token);
        SharedPreferencesUtils.put(app(), "USERID", server.users().byMobile("13800000001").uid);
        SharedPreferencesUtils.put(app(), "MOBILE", "13800000001");
        // The service keeps the application it was made with, which an earlier test's may be.
        Field instance = GoodService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Taps the first result of a search and returns the detail page it starts. */
    private static Intent firstResult(String keyword, String type, String id) throws Exception {
        FragmentHostActivity host = results(keyword, type);
        RecyclerView list = host.findViewById(R.id.search_result_listview);
        // The search must return exactly this one goods item, so the tapped row is the one
        // expected.
        waitForIds(list, id);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return nextStarted(1000);
    }

    /**
     * The intent must target page; the page counts as loaded once its description text is
     * non-empty.
     */
    private static <T extends Activity> T open(Class<T> page, Intent intent) throws Exception {
        assertEquals(page.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        waitFor("the detail", 10000, () -> !text(activity, R.id.description).isEmpty());
        return activity;
    }

    /** is_collect of the goods for the signed-in user, as the server has it. */
    private static Object collectedOnServer(String goodsId) throws Exception {
        // The listener fills reply[0] from the callback thread; fail leaves it null, so a failed
        // request ends in a waitFor timeout.
        HashMap[] reply = new HashMap[1];
        GoodService.getInstance(app()).getGoodsDetail(goodsId, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                reply[0] = (HashMap) result.get("data");
            }

            @Override
            public void fail(HashMap result) {
            }
        });
        waitFor("the detail of " + goodsId, 10000, () -> reply[0] != null);
        // Callers compare this with the Integers 1 and 0, so the server's is_collect must come
        // back as an Integer.
        return reply[0].get("is_collect");
    }

    /** Copy, favourite on and off (kept on the server for the user), get the coupon. */
    private static <T extends Activity> void copyCollectCoupon(Class<T> page, Intent intent, String goodsId) throws Exception {
        T activity = open(page, intent);
        click(activity.getWindow().getDecorView(), R.id.copy_bu);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the description text on the clipboard.
        assertEquals(text(activity, R.id.description), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(activity.getWindow().getDecorView(), R.id._colletion_layout);
        waitFor("collected", 10000, () -> text(activity, R.id._colletion_txt).equals("已收藏"));
        assertEquals(1, collectedOnServer(goodsId));
        // A second page built from the same intent must show the favourite, so the state comes
        // from the server and not from the first page.
        T again = open(page, intent);
        waitFor("still collected", 10000, () -> text(again, R.id._colletion_txt).equals("已收藏"));
        // Turning the favourite off on the second page must change the server's is_collect to 0.
        click(again.getWindow().getDecorView(), R.id._colletion_layout);
        waitFor("not collected", 10000, () -> text(again, R.id._colletion_txt).equals("收藏"));
        assertEquals(0, collectedOnServer(goodsId));

        // The coupon button opens AutoWebViewActivity1 with the goods item's coupon URL.
        click(activity.getWindow().getDecorView(), R.id.onGetYhqLayout);
        Intent coupon = nextStarted(1000);
        assertEquals(AutoWebViewActivity1.class.getName(), coupon.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/h5/coupon/" + goodsId, coupon.getStringExtra("url"));
    }

    @Test
    public void taobaoDetail_withReviewsAndShop() throws Exception {
        Intent intent = firstResult("不锈钢保温杯", "1", "560001");
        ShopTaobaoInfoactivity page = open(ShopTaobaoInfoactivity.class, intent);
        assertEquals("不锈钢保温杯 500ml 大容量", text(page, R.id.goodName));
        assertEquals("39.00", text(page, R.id.shopinfo_jiage_x));
        // The banner's first child is a ViewPager with one page per picture, here two.
        assertEquals(2, ((ViewPager) ((android.view.ViewGroup) page.findViewById(R.id.shopinfo_banner)).getChildAt(0)).getAdapter().getCount());
        waitFor("the reviews", 10000, () -> text(page, R.id.totalCount).equals("宝贝评价(2)"));
        assertEquals("保温效果很好，一天下来水还是热的。", text(page, R.id.pinglun_content));
        assertEquals("优品旗舰店", text(page, R.id.shopName));
        assertEquals("宝贝描述 4.9", text(page, R.id.score_1));

        // Signed out, the favourite button only shows a "please sign in" toast.
        click(page.getWindow().getDecorView(), R.id._colletion_layout);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        signIn();
        copyCollectCoupon(ShopTaobaoInfoactivity.class, intent, "560001");
    }

    @Test
    public void jingDongDetail_withItsWebDetail() throws Exception {
        signIn();
        Intent intent = firstResult("数据线", "2", "210003");
        ShopJingDongInfoactivity page = open(ShopJingDongInfoactivity.class, intent);
        waitFor("the shop", 10000, () -> text(page, R.id.shopName).equals("京东自营店"));
        WebView web = page.findViewById(R.id.shopdetailsfragment_layout);
        // The Tencent WebView wraps a system WebView under Robolectric; the HTML it loaded is the
        // description followed by each detail image at full width.
        String html = shadowOf((android.webkit.WebView) web.getView()).getLastLoadDataWithBaseURL().data;
        assertEquals("<p>支持66W快充。</p><img src=\"" + server.baseUrl() + "/img/default.png\" width=\"100%\"/>"
                + "<img src=\"" + server.baseUrl() + "/img/default.png\" width=\"100%\"/>", html);
        copyCollectCoupon(ShopJingDongInfoactivity.class, intent, "210003");
    }

    @Test
    public void pddDetail_withShopScores() throws Exception {
        signIn();
        Intent intent = firstResult("雨伞", "3", "310002");
        ShopPddInfoactivity page = open(ShopPddInfoactivity.class, intent);
        waitFor("the shop", 10000, () -> text(page, R.id.shopName).equals("拼多多好货店"));
        // Seller service 4.5 is shown with the label "低".
        assertEquals("卖家服务 4.5", text(page, R.id.score_2));
        assertEquals("低", text(page, R.id.score_2_txt));
        copyCollectCoupon(ShopPddInfoactivity.class, intent, "310002");
    }

    @Test
    public void sourceCodes_pickTheDetailPage_unknownIsTaobao() {
        // GuideActivity serves only as a context from which start can launch the detail page.
        Activity list = Robolectric.setupActivity(GuideActivity.class);
        // from_id 21 opens JD, 31 Pinduoduo and 41 the web page; 0, 12, 99 and null all fall back
        // to the Taobao page.
        Object[][] cases = {{0, ShopTaobaoInfoactivity.class}, {12, ShopTaobaoInfoactivity.class},
                {21, ShopJingDongInfoactivity.class}, {31, ShopPddInfoactivity.class},
                {41, AutoWebViewActivity1.class}, {99, ShopTaobaoInfoactivity.class}, {null, ShopTaobaoInfoactivity.class}};
        for (Object[] c : cases) {
            HashMap good = new HashMap();
            good.put("goods_id", "1");
            good.put("from_id", c[0]);
            ShopInfoBaseActivity.start(list, good);
            Intent intent = shadowOf(app()).getNextStartedActivity();
            assertEquals(String.valueOf(c[0]), ((Class) c[1]).getName(), intent.getComponent().getClassName());
            // The goods map passes through unchanged as "good", and only the web page also gets a
            // "url" extra.
            assertEquals(good, intent.getSerializableExtra("good"));
            assertEquals(c[1] == AutoWebViewActivity1.class ? Url.getInstance().WEIPEIHUI_DETAIL_URL : null, intent.getStringExtra("url"));
        }
    }
}
