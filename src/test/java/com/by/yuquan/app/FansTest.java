/*
 * Exercises the three fans page styles and the fan detail screens. Each test sets fans_style,
 * starts the fans row through ActivityManager, and builds every activity the app then starts by
 * hand with Robolectric. All checks go through the main looper: waitFor idles it until the rows,
 * counts or tab titles shown reach the expected values, and click resets the ClickUtils timer
 * before each tap. Most tests sign in as seed user 10001 and check its seven-member team; the
 * others first create their own users on the test server. Page config set here is cleared after
 * each test.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.app.myselft.fans.v1.FansListFragment;
import com.by.yuquan.app.myselft.fans.v2.MyFanDetailActivity;
import com.by.yuquan.app.myselft.fans.v2.SearchFansActivity;
import com.by.yuquan.app.myselft.fans.v3.MyFanDetailActivity_v3;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.server.Users;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fans pages v1, v2 and v3 and the fan details, opened as the mine menu row {"link":"/fans"}
 * opens them, against the stand-in server's seed team of 10001: direct 小泉 and 阿福 (today), 大熊
 * (yesterday); below them 小米 (yesterday), 阿青 and 花花; below 小米 老周.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class FansTest extends AppTestBase {

    @After
    public void forgetStyle() {
        // FANS_PAGE_CONFIG is a static field that open sets, and AppTestBase's forgetConfig leaves
        // it alone. Without this, one test's style would carry into the next test.
        AppApplication.FANS_PAGE_CONFIG = null;
    }

    private static void signIn(String mobile) {
        // Looks the user up by mobile on the test server, signs that user in there, and saves the
        // resulting info map as the app's login.
        Users.User u = server.users().byMobile(mobile);
        UserInfoUtils.getInstance(app()).saveLogin(new HashMap<>(u.info(server.users().signIn(u))));
    }

    /** Opens the mine menu's fans row with that fans_style, and the page it starts. */
    private static FragmentHostActivity open(String style) throws Exception {
        // Set before the row is handled, since the style decides which fragment
        // FragmentHostActivity hosts; style 1 gives FansListFragment.
        AppApplication.FANS_PAGE_CONFIG = new HashMap<>(Collections.singletonMap("fans_style", style));
        // A LinkedTreeMap, the map type Gson builds for a JSON object, so the row looks like a
        // menu row parsed from a reply.
        LinkedTreeMap<String, Object> row = new LinkedTreeMap<>();
        row.put("name", "我的粉丝");
        row.put("link", "/fans");
        // MainTabAcitivity is set up only as the activity the row is started from. The page itself
        // is built from the intent that nextStarted waits up to 5 s for.
        ActivityManager.getInstance().startActivity(Robolectric.setupActivity(MainTabAcitivity.class), row);
        return Robolectric.buildActivity(FragmentHostActivity.class, nextStarted(5000)).setup().get();
    }

    private static <T extends Activity> T follow(Class<T> type) throws Exception {
        Intent intent = nextStarted(5000);
        // Fails at once if some other screen started, naming both classes.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap as a user makes it, some time after the last one. */
    private static void click(View view) {
        // Zeroing the last click time makes this tap look long after the previous one, so quick
        // test taps are not dropped as repeats.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        view.performClick();
        // Runs the work the click posted to the main thread before the test looks at the page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The nicknames the list shows, top down. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only attached rows are read, which is why the class sets the tall w400dp-h3000dp screen:
        // it lets every row be laid out at once. A list that is not VISIBLE yields an empty
        // result.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.fans_name);
            // The footer row has no fans_name view and is skipped.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** Waits until the list shows these, its paging done. */
    private static void waitNames(RecyclerView list, String... expected) throws Exception {
        try {
            // Both the exact names in order and the 没有更多了 footer must hold, so a list still
            // loading its last page does not count as done.
            waitFor(Arrays.toString(expected), 20000, () -> names(list).equals(Arrays.asList(expected)) && footer(list).equals("没有更多了"));
        } catch (AssertionError e) {
            // Adds the names shown at the timeout to the message, since the waitFor message only
            // names the expected ones.
            throw new AssertionError(e.getMessage() + ", shown " + names(list));
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String clip() {
        // Reads the first item of the primary clip. If nothing has been copied yet, getPrimaryClip
        // returns null and this throws.
        return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void v1_filtersCountsSearchAndCancel() throws Exception {
        // 13800000001 is seed user 10001, the head of the team in the class comment.
        signIn("13800000001");
        FragmentHostActivity page = open("1");
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FansListFragment);
        RecyclerView list = page.findViewById(R.id.fans_list);
        waitNames(list, "小泉", "阿福", "大熊", "小米", "阿青", "花花", "老周");
        // The counts follow the seed team: 小泉 and 阿福 today, 大熊 and 小米 yesterday, three direct fans
        // and three below them. That makes seven in all, and four below the direct three once 老周
        // is counted.
        assertEquals("今日\n2", text(page, R.id.fans_jinri));
        assertEquals("昨日\n2", text(page, R.id.fans_zuitian));
        assertEquals("直代\n3", text(page, R.id.fans_zhidai));
        assertEquals("直代下级\n3", text(page, R.id.fans_zhidai_xiaji));
        assertEquals("总人数\n7", text(page, R.id.zongrenshu));
        assertEquals("裂变人数\n4", text(page, R.id.liebianrenshu));
        // 10001 has no inviter (the v2 test gets 无邀请人 for it), so the referrer card stays GONE.
        assertEquals(View.GONE, page.findViewById(R.id.rl_tjr).getVisibility());

        // Each tap narrows the list to the members that its count covers, kept in the team's
        // order.
        click(page.findViewById(R.id.fans_jinri));
        waitNames(list, "小泉", "阿福");
        click(page.findViewById(R.id.fans_zuitian));
        waitNames(list, "大熊", "小米");
        click(page.findViewById(R.id.fans_zhidai_xiaji));
        waitNames(list, "小米", "阿青", "花花");
        click(page.findViewById(R.id.liebianrenshu));
        waitNames(list, "小米", "阿青", "花花", "老周");
        // zhijiedaili is a separate view from fans_zhidai, and it also shows the three direct
        // fans.
        click(page.findViewById(R.id.zhijiedaili));
        waitNames(list, "小泉", "阿福", "大熊");

        ((EditText) page.findViewById(R.id.search_edit)).setText("13800000004");
        // With text in search_edit this button runs a search. 13800000004 is 大熊's mobile, the
        // number the referrer-card test copies.
        click(page.findViewById(R.id.search_quxiao_btn));
        waitNames(list, "大熊");
        assertEquals("取消", text(page, R.id.search_submit_text));
        // A second tap on the same button, now labelled 取消, empties the field and turns the label
        // back to 搜索.
        click(page.findViewById(R.id.search_quxiao_btn));
        assertEquals("", text(page, R.id.search_edit));
        assertEquals("搜索", text(page, R.id.search_submit_text));
        click(page.findViewById(R.id.zongrenshu));
        waitNames(list, "小泉", "阿福", "大熊", "小米", "阿青", "花花", "老周");

        ((EditText) page.findViewById(R.id.search_edit)).setText("小");
        // The search also matches nicknames: 小 finds 小泉 and 小米, in team order.
        click(page.findViewById(R.id.search_quxiao_btn));
        waitNames(list, "小泉", "小米");

        // As a page, the back arrow closes it.
        click(page.findViewById(R.id.titleBar_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void v1_asATab_referrerCardCopies_andAnEmptyTeamShowsNoData() throws Exception {
        // This seed user's inviter is 大熊 at level 2, and the user has no fans of its own, as the
        // assertions below show.
        signIn("13800000008");
        AppApplication.FANS_PAGE_CONFIG = new HashMap<>(Collections.singletonMap("fans_style", "1"));
        // A footer config with a single tab linked to /fans makes MainTabAcitivity host the fans
        // list as a tab, tagged with that link.
        AppApplication.FOOTERDATA = new Gson().fromJson("{\"list\":[{\"name\":\"粉丝\",\"link\":\"/fans\"}]}", HashMap.class);
        MainTabAcitivity main = Robolectric.setupActivity(MainTabAcitivity.class);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("/fans") instanceof FansListFragment);
        // In the tab form the back arrow is INVISIBLE; in the page form it closes the page.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.titleBar_back).getVisibility());
        waitFor("the referrer card", 20000, () -> main.findViewById(R.id.rl_tjr).getVisibility() == View.VISIBLE);
        assertEquals("大熊", text(main, R.id.user_yqm));
        assertEquals("2", text(main, R.id.tjy_lv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.nomessage_layout).getVisibility());

        // The two copy rows put the referrer's mobile and then the daxiong_wx value on the
        // clipboard.
        click(main.findViewById(R.id.phoneNum_layout));
        assertEquals("13800000004", clip());
        click(main.findViewById(R.id.weixin_layout));
        assertEquals("daxiong_wx", clip());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void v1_pagingStartsAgainForEachFilter_andRowsFollowTheFilter() throws Exception {
        Users.User inviter = server.users().create("13900000100", "123456", "0");
        for (int i = 1; i <= 12; i++) {
            // %02d gives the mobiles 13900000101 to 13900000112: twelve direct fans, enough that
            // the list needs two pages.
            server.users().create(String.format("139000001%02d", i), "123456", inviter.uid);
        }
        Users.User first = server.users().byMobile("13900000101");
        // Two fans under the first direct fan bring the team to 14.
        server.users().create("13900000201", "123456", first.uid);
        server.users().create("13900000202", "123456", first.uid);
        signIn("13900000100");
        FragmentHostActivity page = open("1");
        RecyclerView list = page.findViewById(R.id.fans_list);
        // The rows' adapter tells each change as it is: a count kept from its notices stays true.
        RecyclerView.Adapter rows = ReflectionHelpers.getField(page.getSupportFragmentManager().findFragmentById(R.id.fragment_container), "adapter");
        // told tracks the item count that the adapter has announced. onChanged resets it to the
        // real count, while inserts and removals move it by their size. If the notices disagreed
        // with the data, told would drift: a page of 5 rows announced as 6 would leave it one too
        // high.
        int[] told = {rows.getItemCount()};
        rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = rows.getItemCount();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                told[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                told[0] -= count;
            }
        });
        waitFor("all 14 over two pages", 20000, () -> names(list).size() == 14 && footer(list).equals("没有更多了"));
        // told matching 14 shows that both pages were announced with their exact sizes.
        assertEquals(14, told[0]);
        // The request count before the switch lets the check below require exactly three more
        // /api/user/team calls for the direct filter, so an extra or skipped load fails the test.
        int requests = server.hits("/api/user/team");

        click(page.findViewById(R.id.fans_zhidai));
        waitFor("the 12 direct fans over two pages", 20000, () -> names(list).size() == 12 && footer(list).equals("没有更多了"));
        assertEquals(requests + 3, server.hits("/api/user/team"));
        // told back at 12 means the old 14 rows were given up in the notices rather than left
        // counted.
        assertEquals(12, told[0]);
        click(page.findViewById(R.id.fans_zuitian));
        // No user of this new team was created yesterday, so the no-data view shows and the list
        // is GONE.
        waitFor("the no-data view", 20000, () -> page.findViewById(R.id.nomessage_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        click(page.findViewById(R.id.fans_zhidai_xiaji));
        // The expected names follow the mobiles these users were created with; for example,
        // 13900000201 shows as 用户0201.
        waitNames(list, "用户0201", "用户0202");
        assertEquals(View.GONE, page.findViewById(R.id.nomessage_layout).getVisibility());
        // told is 2 after leaving the empty filter, so clearing the list was announced as well.
        assertEquals(2, told[0]);
    }

    @Test
    public void v1_aFailedLoadOffersARetry_thatAsksForThatPageAgain() throws Exception {
        Users.User inviter = server.users().create("13900000400", "123456", "0");
        for (int i = 1; i <= 12; i++) {
            server.users().create(String.format("139000004%02d", i), "123456", inviter.uid);
        }
        signIn("13900000400");
        // No network at first.
        Url.getInstance().BASEURL = "http://127.0.0.1:1";
        FragmentHostActivity page = open("1");
        RecyclerView list = page.findViewById(R.id.fans_list);
        waitFor("the failed footer", 20000, () -> footer(list).equals("加载失败，点击重试"));
        // The server address is restored before the retry tap, so the retried request can succeed.
        Url.getInstance().BASEURL = server.baseUrl();
        // The last child is the footer. Tapping it requests the same first page again, and paging
        // then continues through both pages.
        click(list.getChildAt(list.getChildCount() - 1));
        waitFor("all 12 over two pages", 20000, () -> names(list).size() == 12 && footer(list).equals("没有更多了"));
    }

    /** The text of the list's last row (the footer). */
    private static String footer(RecyclerView list) {
        // Any last child that is not a TextView, such as a fan row, counts as no footer and yields
        // an empty string, so the waits keep going.
        View last = list.getChildAt(list.getChildCount() - 1);
        return last instanceof TextView ? ((TextView) last).getText().toString() : "";
    }

    @Test
    public void v2_tabsWithCounts_search_andNoInviter() throws Exception {
        signIn("13800000001");
        FragmentHostActivity page = open("2");
        // tv_myFansNum counts the 3 direct fans; the tab titles carry 3 for the direct tab and 4
        // for the team below.
        waitFor("the tab counts", 20000, () -> text(page, R.id.tv_myFansNum).equals("3")
                && tab(page, 0).equals("专属粉丝（3）") && tab(page, 1).equals("团队粉丝（4）"));
        waitNames(tabList(page, "self"), "小泉", "阿福", "大熊");
        waitNames(tabList(page, "team"), "小米", "阿青", "花花", "老周");

        click(page.findViewById(R.id.tv_lookInviter));
        // 10001 has no inviter, so the button shows a 无邀请人 toast.
        assertEquals("无邀请人", ShadowToast.getTextOfLatestToast());

        // Tapping the search field opens SearchFansActivity rather than typing in place.
        click(page.findViewById(R.id.search_edit));
        SearchFansActivity search = follow(SearchFansActivity.class);
        ((EditText) search.findViewById(R.id.search_edit)).setText("阿");
        // 阿 matches one fan from each level: 阿福 (direct) and 阿青 (below).
        click(search.findViewById(R.id.search_submit_text));
        RecyclerView found = search.findViewById(R.id.fans_list);
        waitNames(found, "阿福", "阿青");
        click(found.getChildAt(1));
        // The second row is 阿青, whose uid 10006 arrives as an int extra.
        assertEquals(10006, nextStarted(5000).getIntExtra("uid", 0));
    }

    private static String tab(Activity page, int index) {
        return ((SlidingTabLayout) page.findViewById(R.id.stl_tabLayout)).getTitleView(index).getText().toString();
    }

    private static RecyclerView tabList(FragmentHostActivity page, String tab) {
        // The v2 page holds one child fragment per tab, each with a tab argument of self or team.
        Fragment fans = page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        for (Fragment child : fans.getChildFragmentManager().getFragments()) {
            if (tab.equals(child.getArguments().getString("tab"))) {
                return child.getView().findViewById(R.id.fans_list);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void fanDetail_v2AndV3_fieldsCopiesAndPlaceholders() throws Exception {
        signIn("13800000001");
        RecyclerView self = tabList(open("2"), "self");
        waitNames(self, "小泉", "阿福", "大熊");
        // The first direct row is 小泉, uid 10002.
        click(self.getChildAt(0));
        MyFanDetailActivity detail = follow(MyFanDetailActivity.class);
        waitFor("the fan's detail", 20000, () -> text(detail, R.id.tv_userName).equals("小泉"));
        assertEquals("(UID:10002)", text(detail, R.id.tv_userId));
        assertEquals("16.80", text(detail, R.id.tv_cumulativeEstimateProfit));
        // An unset wx number shows 未填写, and its copy button shows that text as a toast instead of
        // copying it.
        assertEquals("未填写", text(detail, R.id.tv_wxNumValue));
        assertTrue(text(detail, R.id.tv_registerTime).startsWith("注册时间：20"));
        click(detail.findViewById(R.id.tv_copyWxNum));
        assertEquals("未填写", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.tv_copyPhoneNum));
        assertEquals("13800000002", clip());
        click(detail.findViewById(R.id.tv_copyInviteId));
        assertEquals("YQ0002", clip());

        // Signed in as 小泉, the v2 and v3 inviter buttons show 小鱼.
        signIn("13800000002");
        MyFanDetailActivity inviter = inviterOnV2("专属粉丝（2）", "小鱼");
        assertEquals("(UID:10001)", text(inviter, R.id.tv_userId));

        MyFanDetailActivity_v3 inviterV3 = inviterOnV3("3", "小鱼");
        assertEquals("YQ0001", text(inviterV3, R.id.tv_inviteIdValue));
        assertEquals("13800000001", text(inviterV3, R.id.tv_phoneNumValue));
        click(inviterV3.findViewById(R.id.tv_copyInviteId));
        assertEquals("YQ0001", clip());
    }

    @Test
    public void fanDetail_v2AndV3_aReplyWithoutPhoneInviteCodeOrWeChatShowsPlaceholders() throws Exception {
        Users.User inviter = server.users().create("13900000300", "123456", "0");
        for (String field : new String[]{"mobile", "invite_code", "wx_number"}) {
            inviter.profile.put(field, null); // left out of the replies
        }
        Users.User fan = server.users().create("13900000301", "123456", inviter.uid);
        // One fan under the fan makes the direct tab read 专属粉丝（1） and the v3 total 1.
        server.users().create("13900000302", "123456", fan.uid);
        signIn("13900000301");
        MyFanDetailActivity inviterV2 = inviterOnV2("专属粉丝（1）", "用户0300");
        assertEquals("未填写", text(inviterV2, R.id.tv_phoneNumValue));
        // A missing invite code shows 未绑定, while the missing mobile and wx number show 未填写.
        assertEquals("未绑定", text(inviterV2, R.id.tv_inviteIdValue));
        assertEquals("未填写", text(inviterV2, R.id.tv_wxNumValue));
        click(inviterV2.findViewById(R.id.tv_copyPhoneNum));
        assertEquals("未填写", ShadowToast.getTextOfLatestToast());

        MyFanDetailActivity_v3 inviterV3 = inviterOnV3("1", "用户0300");
        assertEquals("未填写", text(inviterV3, R.id.tv_phoneNumValue));
        assertEquals("未绑定", text(inviterV3, R.id.tv_inviteIdValue));
        assertEquals("未填写", text(inviterV3, R.id.tv_wxNumValue));
        // Cleared because the v2 copy above already left a 未填写 toast, which would let the next
        // check pass without any new toast.
        ShadowToast.reset();
        click(inviterV3.findViewById(R.id.tv_copyInviteId));
        assertEquals("未填写", ShadowToast.getTextOfLatestToast());
    }

    /** The signed-in user's inviter, opened from the v2 page's inviter button. */
    private static MyFanDetailActivity inviterOnV2(String fansTab, String name) throws Exception {
        FragmentHostActivity v2 = open("2");
        // Once the tab title shows the user's own count, the page has loaded that user's data, so
        // the inviter button can be tapped.
        waitFor("the user's referrer", 20000, () -> tab(v2, 0).equals(fansTab));
        click(v2.findViewById(R.id.tv_lookInviter));
        MyFanDetailActivity inviter = follow(MyFanDetailActivity.class);
        waitFor("the inviter", 20000, () -> text(inviter, R.id.tv_userName).equals(name));
        return inviter;
    }

    /** The signed-in user's inviter, opened from the v3 page once it counts all its fans. */
    private static MyFanDetailActivity_v3 inviterOnV3(String fans, String name) throws Exception {
        FragmentHostActivity v3 = open("3");
        // myfans_all reaching the expected total shows the v3 page has loaded before its referrer
        // row is tapped.
        waitFor("the v3 list", 20000, () -> text(v3, R.id.myfans_all).equals(fans));
        click(v3.findViewById(R.id.look_myreferrer_layout));
        MyFanDetailActivity_v3 inviter = follow(MyFanDetailActivity_v3.class);
        waitFor("the inviter", 20000, () -> text(inviter, R.id.tv_userName).equals(name));
        return inviter;
    }

    @Test
    public void v3_filtersSortsSearch_andAFansInfoPageWithItsOwnFans() throws Exception {
        signIn("13800000001");
        FragmentHostActivity page = open("3");
        RecyclerView list = page.findViewById(R.id.fans_listview);
        waitNames(list, "小泉", "阿福", "大熊", "小米", "阿青", "花花", "老周");
        assertEquals("7", text(page, R.id.myfans_all));
        assertEquals("3", text(page, R.id.myfans_zhitui));
        assertEquals("4", text(page, R.id.myfans_jiantui));
        click(page.findViewById(R.id.jiantui_fans_layout));
        waitNames(list, "小米", "阿青", "花花", "老周");
        click(page.findViewById(R.id.all_fan));
        waitNames(list, "小泉", "阿福", "大熊", "小米", "阿青", "花花", "老周");

        // The first tap on search_result_zongzhuan_layout keeps the team order; a second tap gives
        // the other order checked below.
        click(page.findViewById(R.id.search_result_zongzhuan_layout));
        waitNames(list, "小泉", "阿福", "大熊", "小米", "阿青", "花花", "老周");
        click(page.findViewById(R.id.search_result_zongzhuan_layout));
        waitNames(list, "花花", "老周", "阿青", "小米", "大熊", "阿福", "小泉");
        click(page.findViewById(R.id.search_result_ddsl_layout));
        waitNames(list, "小泉", "阿青", "阿福", "大熊", "小米", "花花", "老周");
        click(page.findViewById(R.id.search_result_zh_layout));
        // Row 2 of the sort menu puts 老周 first. Only the list size and the top row are checked.
        pick(2);
        waitFor("the oldest first", 20000, () -> names(list).size() == 7 && names(list).get(0).equals("老周"));
        click(page.findViewById(R.id.search_result_yhdj_layout));
        pick(0);
        // Only the top three rows are pinned for this sort, so the order of the rest is not
        // asserted.
        waitFor("the highest level first", 20000, () -> names(list).size() == 7 && names(list).get(0).equals("阿青")
                && names(list).get(1).equals("大熊") && names(list).get(2).equals("花花"));

        ((EditText) page.findViewById(R.id.search_value_edt)).setText("大");
        click(page.findViewById(R.id.seach_fans_btn));
        waitNames(list, "大熊");
        // After a search, search_fans_tishi_layout becomes visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.search_fans_tishi_layout).getVisibility());

        click(list.getChildAt(0));
        Intent intent = nextStarted(5000);
        // v3 rows pass uid as a string extra, unlike the int extra of the v2 search; 10004 is 大熊.
        assertEquals("10004", intent.getStringExtra("uid"));
        FragmentHostActivity info = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        waitFor("大熊's page", 20000, () -> text(info, R.id.user_name).equals("大熊"));
        // 大熊's page shows level 2, inviter 小鱼, the same 8.50 in zongzhuan_txt and jryg_txt, one
        // order and one fan.
        assertEquals("LV2", text(info, R.id.tv_level));
        assertEquals("小鱼", text(info, R.id.myfan_tuijianren_txt));
        assertEquals("8.50", text(info, R.id.zongzhuan_txt));
        assertEquals("8.50", text(info, R.id.jryg_txt));
        assertEquals("1", text(info, R.id.order_all_num_txt));
        assertEquals("1", text(info, R.id.fans_num_txt));
        // The page lists 大熊's own fans, which is only 花花.
        waitNames(info.findViewById(R.id.fans_listview), "花花");
        click(info.findViewById(R.id.fans_weix_layout));
        assertEquals("daxiong_wx", clip());
    }

    /** Picks that row of the sort menu that is open. */
    private static void pick(int row) {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        // Fails if the sort menu did not open from the previous tap.
        assertTrue(popup.isShowing());
        // Rows are the direct children of the popup's content view, counted from 0.
        click(((android.view.ViewGroup) popup.getContentView()).getChildAt(row));
    }
}
