/*
 * Tests sharing under Robolectric. A goods share page is reached from a search result's detail
 * page, and AppApplication.SHOPINFO_PAGE_CONFIG's "share_style" picks its class: "2" opens
 * ShareActivity_2 and "3" opens ShareActivityV3_2. Posts in the material tab open ShareActivity_1,
 * or a sign-in or phone-binding screen, depending on sign-in and SIM state. Before each test the
 * GoodService singleton is cleared and taobaRate is set, and after it the static share config is
 * cleared, so no values carry over between tests. saveAll checks saved pictures through streams
 * registered on the shadow content resolver.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.base.ShareActivity_1;
import com.by.yuquan.app.base.ShareImageAdapter;
import com.by.yuquan.app.base.ShareMessage;
import com.by.yuquan.app.login.BindCodeActivity;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.shopinfo.ShareActivityV3_2;
import com.by.yuquan.app.shopinfo.ShareActivity_2;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.server.Users;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing: a goods item's share page from its detail page, and the material feed with its share
 * gates and share screen.
 */
public class ShareTest extends AppTestBase {

    /**
     * Clearing the private static "instance" by reflection makes the next GoodService.getInstance
     * build a fresh service for this test's application.
     */
    @Before
    public void freshGoodService() throws Exception {
        // The service keeps the application it was made with, which an earlier test's may be.
        Field instance = GoodService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppApplication.taobaRate = 0.5;
    }

    /**
     * These statics outlive a test, so a share_style or material data left set would change what
     * the next test opens.
     */
    @After
    public void forgetShareConfig() {
        AppApplication.taobaRate = 0;
        AppApplication.SHOPINFO_PAGE_CONFIG = null;
        AppApplication.MATERIAL_TOP_DATA = null;
    }

    /**
     * Signs the user in on the server and stores the returned user info, copied into a new
     * HashMap, as the app's login; the same user is returned so callers can sign in and keep the
     * user in one step.
     */
    private static Users.User signIn(Users.User user) {
        UserInfoUtils.getInstance(app()).saveLogin(new HashMap<>(user.info(server.users().signIn(user))));
        return user;
    }

    private static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /**
     * Throws ClassCastException when the view is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Reads the first item of the primary clip; it throws if nothing has been copied yet.
     */
    private static String clip() {
        return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Polls the latest toast for up to ten seconds, because some toasts appear only after a server
     * reply.
     */
    private static void toast(String text) throws Exception {
        waitFor("toast " + text, 10000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Taps save: the chosen pictures land in the media store (Pictures/share) as the PNG files the
     * server gave. The rows' streams are the test's (the host cannot close the device's).
     */
    private static void saveAll(Activity screen, int count) throws Exception {
        ByteArrayOutputStream[] files = new ByteArrayOutputStream[count];
        for (int i = 0; i < count; i++) {
            files[i] = new ByteArrayOutputStream();
            // Shadow inserts are expected to get row ids 1, 2, ... in order, so stream i is
            // registered for ".../i+1" and receives the i-th saved picture.
            shadowOf(app().getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + (i + 1)), files[i]);
        }
        tap(screen, R.id.bc_layout);
        toast("图片已保存到相册");
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(app().getContentResolver()).getInsertStatements();
        // One insert per chosen picture, no more.
        assertEquals(count, saved.size());
        for (int i = 0; i < count; i++) {
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.get(i).getUri());
            assertEquals("Pictures/share", saved.get(i).getContentValues().getAsString(MediaStore.Images.Media.RELATIVE_PATH));
            assertEquals("image/png", saved.get(i).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
            // Bytes 1 to 3 of any PNG file spell "PNG" in ASCII, after the leading 0x89 byte of
            // the signature.
            assertEquals("PNG", new String(files[i].toByteArray(), 1, 3, StandardCharsets.US_ASCII));
        }
    }

    /** The share page that the detail page of the keyword's first search result opens. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T sharePage(String keyword, String type, String goodsId, Class<T> page) throws Exception {
        // The keyword must return exactly goodsId, since waitForIds demands a one-row list.
        FragmentHostActivity host = SearchTest.results(keyword, type);
        RecyclerView list = host.findViewById(R.id.search_result_listview);
        SearchTest.waitForIds(list, goodsId);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = nextStarted(1000);
        // The detail class is read from the intent because each platform opens its own detail
        // activity.
        Activity detail = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        tap(detail, R.id.share_layout);
        Intent share = nextStarted(1000);
        // Checks the share_style config sent the share button to the expected share class.
        assertEquals(page.getName(), share.getComponent().getClassName());
        return Robolectric.buildActivity(page, share).setup().get();
    }

    @Test
    public void goodsShare_textFollowsTheBoxes_copiesSavesWechatAbsentQqIntent() throws Exception {
        // Style "2" makes the detail page open ShareActivity_2.
        AppApplication.SHOPINFO_PAGE_CONFIG = new HashMap();
        AppApplication.SHOPINFO_PAGE_CONFIG.put("share_style", "2");
        Users.User user = signIn(server.users().byMobile("13800000001"));
        ShareActivity_2 page = sharePage("不锈钢保温杯", "1", "560001", ShareActivity_2.class);
        // The share text fills in after a server reply; its 淘口令 prefix shows it has arrived.
        waitFor("the Taobao code", 10000, () -> text(page, R.id.lingquan_txt).startsWith("【淘口令】"));

        ShareImageAdapter images = (ShareImageAdapter) ((RecyclerView) page.findViewById(R.id.listView)).getAdapter();
        // Three pictures are offered, and only the first, a poster built by the server for this
        // goods item and user, is chosen at first.
        assertEquals(3, images.getItemCount());
        assertEquals("已选 1 张图片", text(page, R.id.selectImg_txt));
        Uri poster = Uri.parse(images.getSelected().get(0));
        assertEquals("/api/goods/share_image", poster.getPath());
        assertEquals("560001", poster.getQueryParameter("goods_id"));
        assertEquals(user.uid, poster.getQueryParameter("uid"));
        // Select-all checks its box and chooses all three pictures.
        tap(page, R.id.quanxuan_layout);
        assertTrue(((CheckBox) page.findViewById(R.id.quanxuan_box)).isChecked());
        assertEquals("已选 3 张图片", text(page, R.id.selectImg_txt));

        tap(page, R.id.cope_tkl);
        String tkl = clip();
        // The copied code has the form ￥ + lowercase letters and digits + ￥, and the poster URL
        // carries the same code.
        assertTrue(tkl, tkl.matches("￥[0-9a-z]+￥"));
        assertEquals(tkl, poster.getQueryParameter("tkl"));
        tap(page, R.id.copy_wenan_button);
        String head = "不锈钢保温杯 500ml 大容量\n【原价】￥59.00\n【券后价】￥39.00\n";
        // With all boxes on, the text has the title, prices, the 再省 amount, the code, the user's
        // download link and the recommendation.
        assertEquals(head + "【再省】￥4.00\n【淘口令】" + tkl + "\n复制这条信息，打开【手机淘宝】即可领券购买\n【下载App】"
                + server.baseUrl() + server.users().shortLink(user) + "\n【推荐理由】双层真空，12小时保温，送杯套。", clip());
        // Unchecking earnings, download path, code and recommendation removes those lines and adds
        // the coupon link with the user's uid instead.
        for (int box : new int[]{R.id.show_shouyi_box, R.id.show_path_box, R.id.show_tkl_box, R.id.show_tjwa_box}) {
            tap(page, box);
        }
        tap(page, R.id.copy_wenan_button);
        String text = head + "【领券链接】" + server.baseUrl() + "/h5/coupon/560001?uid=" + user.uid;
        assertEquals(text, clip());

        saveAll(page, 3);
        // With no WeChat package installed, the WeChat button only shows a toast.
        tap(page, R.id.weinxin_layout);
        toast("您还未安装微信客户端");

        // Registering a package record for QQ makes the app see QQ as installed.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(app().getPackageManager()).installPackage(qq);
        tap(page, R.id.qq_layout);
        Intent[] sent = new Intent[1];
        // The lambda stores each polled intent into sent[0]; an array is used because a lambda can
        // only capture an effectively final variable.
        waitFor("the QQ share", 10000, () -> (sent[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent[0].getAction());
        assertEquals("com.tencent.mobileqq", sent[0].getPackage());
        assertEquals(text, sent[0].getStringExtra(Intent.EXTRA_TEXT));
        // The QQ share sends the trimmed text and one stream per chosen picture.
        assertEquals(3, sent[0].getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void shareStyle3_opensV3_jdGoodsShareTheCouponLink_nothingChosenRefused() throws Exception {
        AppApplication.SHOPINFO_PAGE_CONFIG = new HashMap();
        AppApplication.SHOPINFO_PAGE_CONFIG.put("share_style", "3");
        // Type "2" gives a JD goods item, and style "3" makes its share page ShareActivityV3_2.
        ShareActivityV3_2 page = sharePage("数据线", "2", "210003", ShareActivityV3_2.class);
        waitFor("the links", 10000, () -> text(page, R.id.downloadpath_txt).equals(server.baseUrl() + "/h5/download"));
        // JD goods have no 淘口令, so its checkbox and copy button are hidden and the coupon link
        // takes its place.
        assertEquals(View.GONE, page.findViewById(R.id.tkl_checkbox_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.cope_tkl).getVisibility());
        assertEquals("【领券链接】" + server.baseUrl() + "/h5/coupon/210003", text(page, R.id.lingquan_txt));

        RecyclerView images = page.findViewById(R.id.listView);
        // Tapping the only chosen picture deselects it, leaving none.
        tap(images.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("已选 0 张图片", text(page, R.id.selectImg_txt));
        tap(page, R.id.bc_layout);
        // Saving with nothing chosen is refused with a toast, and nothing is written to the media
        // store.
        toast("请至少选择一张图片");
        assertTrue(shadowOf(app().getContentResolver()).getInsertStatements().isEmpty());
    }

    /**
     * Tab index 2 holds the "/material" feed; the wait needs both posts from the server and a
     * laid-out first row, since callers read that row's views next.
     */
    private static RecyclerView feed(MainTabAcitivity main) throws Exception {
        tap(((LinearLayout) main.findViewById(R.id.tab_bar)).getChildAt(2));
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("/material").getView().findViewById(R.id.material_list);
        waitFor("the posts", 10000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    /**
     * Taps the row's share button and waits up to ten seconds for the activity it starts.
     */
    private static Intent share(RecyclerView list, int position) throws Exception {
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.share_layout));
        return nextStarted(10000);
    }

    @Test
    public void materialFeed_postsPaged_shareOpensTheShareScreenWithTheirImages() throws Exception {
        Users.User user = signIn(server.users().byMobile("13800000001"));
        MainTabAcitivity main = MainTabAcitivityTest.mainTabsAfterSplash();
        RecyclerView list = feed(main);
        // The first page holds five posts.
        assertEquals(5, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小鱼", text(first, R.id.dailygoods_name));
        // The expected time uses the default time zone, as the app's display does, so the check
        // holds in any zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1796889600000L)), text(first, R.id.time));
        assertEquals("128", text(first, R.id.shareTimes));
        assertEquals("保温杯券后39元，冬天必备！", text(first, R.id.title).trim());
        // The post's nine-grid shows one view per image, here two.
        assertEquals(2, ((ViewGroup) first.findViewById(R.id.dailygoods_layout_nine_grid)).getChildCount());
        waitFor("the avatar", 10000, () -> ((ImageView) first.findViewById(R.id.user_logo)).getDrawable() != null);
        // Scrolling far past the end loads the next page, which adds one post.
        list.scrollBy(0, 100000);
        waitFor("the next page", 10000, () -> list.getAdapter().getItemCount() == 6);
        // Share needs row 0's view holder again, so the list returns to the top and waits for it.
        list.scrollToPosition(0);
        waitFor("the top", 10000, () -> list.findViewHolderForAdapterPosition(0) != null);

        Intent intent = share(list, 0);
        assertEquals(ShareActivity_1.class.getName(), intent.getComponent().getClassName());
        // The share intent carries a ShareMessage whose second image is a poster for goods 560003
        // made for the signed-in user.
        List<String> images = ((ShareMessage) intent.getSerializableExtra("obj")).getImages();
        assertEquals(2, images.size());
        assertEquals("560003", Uri.parse(images.get(1)).getQueryParameter("goods_id"));
        assertEquals(user.uid, Uri.parse(images.get(1)).getQueryParameter("uid"));
        ShareActivity_1 screen = Robolectric.buildActivity(ShareActivity_1.class, intent).setup().get();
        assertEquals("保温杯券后39元，冬天必备！", text(screen, R.id.share_desc));
        assertEquals("已选 2 张图片", text(screen, R.id.selectImg_txt));
        // Both images are chosen by default and both are saved.
        saveAll(screen, 2);
        tap(screen, R.id.copy_wenan_button);
        assertEquals("保温杯券后39元，冬天必备！", clip());

        TabLayout tabs = main.findViewById(R.id.material_tabs);
        // The second tab loads promotion material: two posts, the first by "官方素材".
        tabs.getTabAt(1).select();
        waitFor("the promotion material", 10000, () -> list.getAdapter().getItemCount() == 2
                && list.findViewHolderForAdapterPosition(0) != null
                && text(list.findViewHolderForAdapterPosition(0).itemView, R.id.dailygoods_name).equals("官方素材"));
        intent = share(list, 0);
        assertEquals(ShareActivity_1.class.getName(), intent.getComponent().getClassName());
        images = ((ShareMessage) intent.getSerializableExtra("obj")).getImages();
        assertEquals(3, images.size());
        // The first image of this post is the server's default picture.
        assertEquals(server.baseUrl() + "/img/default.png", images.get(0));
    }

    @Test
    public void feedShareGates_signedOutChooser_noPhoneSmsBind_withASimOneKeyBind() throws Exception {
        MainTabAcitivity main = MainTabAcitivityTest.mainTabsAfterSplash();
        RecyclerView list = feed(main);
        // Signed out, share opens the sign-in chooser instead of the share screen.
        assertEquals(MyLoginSelectActivity.class.getName(), share(list, 0).getComponent().getClassName());

        // An account made with an empty mobile has no bound phone.
        Users.User account = signIn(server.users().create("", "", "0"));
        Thread.sleep(1100); // the feed takes one share tap a second
        // With no phone bound and no SIM number, share shows a toast and opens the mobile login
        // screen in bind mode, with isAllowJump false.
        Intent bind = share(list, 0);
        assertEquals("您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~", ShadowToast.getTextOfLatestToast());
        assertEquals(MyLoginMobileActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getBooleanExtra("isBind", false));
        assertFalse(bind.getBooleanExtra("isAllowJump", true));

        waitFor("the user config", 10000, () -> AppApplication.USER_CONFIG != null);
        TelephonyManager tm = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        // A ready SIM with a line number makes share open the one-key bind screen instead.
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setLine1Number("13900000007");
        // Waits past the one-tap-per-second limit again.
        Thread.sleep(1100);
        Intent oneKey = share(list, 0);
        assertEquals(BindCodeActivity.class.getName(), oneKey.getComponent().getClassName());
        BindCodeActivity code = Robolectric.buildActivity(BindCodeActivity.class, oneKey).setup().get();
        // Confirming stores the SIM's number as MOBILE in the app's preferences and binds it to
        // the account on the server.
        tap(code, R.id.right_text);
        waitFor("the binding", 10000, () -> "13900000007".equals(SharedPreferencesUtils.get(app(), "MOBILE", "")));
        assertEquals("13900000007", account.mobile);
    }
}
