/*
 * Runs a goods detail screen: it shows a goods map at once, fetches the server's detail, and keeps
 * the price, coupon, earning and favourite views in step with that map. onCreate binds the views,
 * then initView wires the scroll-linked title bar and top button, the coupon strips and the
 * section tabs, and showGoods renders what the list gave. When goods_id is set, loadDetail merges
 * the detail into the same map, reads the favourite flag, runs showGoods again and then the
 * subclass's showDetail. Subclasses give the layout and the detail view and may add tabs with
 * addSection. The static helpers for source codes, coupon amounts, earnings and shop cards also
 * serve other pages.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * What the goods detail pages of the three platforms share: the goods of extra "good" (a map
 * from a goods list) shown at once and again with the server's detail (pictures, shop, whether
 * the user keeps it), the coupon strip, the estimated earning, copy, favourite, the shop, the
 * section tabs, the title bar and top button that follow the scrolling, home and back.
 * start() opens the detail page of a goods item's source.
 */
public abstract class ShopInfoBaseActivity extends BaseActivity {
    @BindView(R.id.good_from_logo)
    ImageView good_from_logo;
    @BindView(R.id.shopinfo_tablayout)
    TabLayout shopinfo_tablayout;
    @BindView(R.id.shopinfo_banner)
    Banner shopinfo_banner;
    @BindView(R.id.superTitleLayout)
    RelativeLayout superTitleLayout;
    @BindView(R.id.shopinfo_scrollView)
    NestedScrollView shopinfo_scrollView;
    @BindView(R.id.gotoTop_btn)
    FloatingActionButton gotoTop_btn;
    @BindView(R.id.volume)
    TextView volume;
    @BindView(R.id.shopinfo_jiage_x)
    TextView shopinfo_jiage_x;
    @BindView(R.id.shopinfo_jiage_x_yang)
    TextView shopinfo_jiage_x_yang;
    @BindView(R.id.yujishouyi)
    TextView yujishouyi;
    @BindView(R.id.shopinfo_jiage_y)
    TextView shopinfo_jiage_y;
    @BindView(R.id.shopinfo_yhq_num)
    TextView shopinfo_yhq_num;
    @BindView(R.id.shopinfo_yhq_num_1)
    TextView shopinfo_yhq_num_1;
    @BindView(R.id.coupon_at_time)
    TextView coupon_at_time;
    @BindView(R.id.coupon_at_time_1)
    TextView coupon_at_time_1;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.shengjizhuan)
    TextView shengjizhuan;
    @BindView(R.id.shengjizhuan_zhuan)
    TextView shengjizhuan_zhuan;
    @BindView(R.id.rl_shengji)
    RelativeLayout rl_shengji;
    @BindView(R.id.share_zhuan)
    TextView share_zhuan;
    @BindView(R.id.zigou_zhuan)
    TextView zigou_zhuan;
    @BindView(R.id.shops_down_layout)
    LinearLayout shops_down_layout;
    @BindView(R.id.goodName)
    TextView goodName;
    @BindView(R.id.purchase_btn)
    LinearLayout purchase_btn;
    @BindView(R.id.back_icon)
    ImageView back_icon;
    @BindView(R.id.copy_bu)
    TextView copy_bu;
    @BindView(R.id.yugushouyi_layout)
    RelativeLayout yugushouyi_layout;
    @BindView(R.id.shegnjiyunyingshang)
    TextView shegnjiyunyingshang;
    @BindView(R.id.left_row_layout)
    LinearLayout left_row_layout;
    @BindView(R.id.yujishouyi_layout_bg)
    LinearLayout yujishouyi_layout_bg;
    @BindView(R.id.yujishouyi_gone)
    TextView yujishouyi_gone;
    @BindView(R.id._colletion_img)
    ImageView _colletion_img;
    @BindView(R.id._colletion_txt)
    TextView _colletion_txt;
    @BindView(R.id.onGetYhqLayout)
    LinearLayout ongetyhqlayout;
    @BindView(R.id.noquna_txt)
    TextView noquna_txt;
    @BindView(R.id.noquna_txt_1)
    TextView noquna_txt_1;
    @BindView(R.id.shengjizhuan_icon_img)
    ImageView shengjizhuan_icon_img;
    @BindView(R.id.righ_row_shengji)
    ImageView righ_row_shengji;
    @BindView(R.id.youhuaquan_layout_1)
    LinearLayout youhuaquan_layout_1;
    @BindView(R.id.youhuaquan_layout)
    LinearLayout youhuaquan_layout;
    @BindView(R.id.share_layout)
    LinearLayout share_layout;
    @BindView(R.id.new_share_zhuan_layout)
    LinearLayout new_share_zhuan_layout;
    @BindView(R.id.share_zhuan_new)
    TextView share_zhuan_new;
    @BindView(R.id.momeny_txt_1_yang)
    TextView momeny_txt_1_yang;
    @BindView(R.id.momeny_txt_1)
    TextView momeny_txt_1;
    @BindView(R.id.momeny_jia)
    TextView momeny_jia;
    @BindView(R.id.momeny_txt_2_yang)
    TextView momeny_txt_2_yang;
    @BindView(R.id.momeny_txt_2)
    TextView momeny_txt_2;
    @BindView(R.id.description_title_txt)
    TextView description_title_txt;
    @BindView(R.id.pinlun_layout)
    RelativeLayout pinlun_layout;
    @BindView(R.id.sale_num_layout)
    LinearLayout sale_num_layout;
    @BindView(R.id.sale_num_txt)
    TextView sale_num_txt;
    @BindView(R.id.goods_name_layout)
    LinearLayout goods_name_layout;
    @BindView(R.id.quanhou_tishi_txt)
    TextView quanhou_tishi_txt;
    /**
     * Shared by every render; the detail's putAll overwrites the keys the list gave, so showGoods
     * always draws the latest values.
     */
    protected HashMap good;
    /**
     * False until the detail says is_collect "1"; afterwards it changes only when a favourite
     * request succeeds.
     */
    protected boolean isCollect;
    /**
     * Kept in tab order: tab position i scrolls to sections.get(i), since addSection appends to
     * both together.
     */
    private final List<View> sections = new ArrayList<>();

    /**
     * Opens the detail page for the goods item's source (from_id): 0 淘宝, 11 天猫, 12 聚划算 and
     * any other code the Taobao page, 21 京东, 31 拼多多, 41 唯品会 the web page.
     */
    public static void start(Context context, HashMap good) {
        Intent intent = new Intent();
        // An absent or unparsable from_id parses to 0, which falls through to the Taobao page.
        switch (fromId(good.get("from_id"))) {
            case 21:
                intent.setClass(context, ShopJingDongInfoactivity.class);
                break;
            case 31:
                intent.setClass(context, ShopPddInfoactivity.class);
                break;
            case 41:
                intent.setClass(context, AutoWebViewActivity1.class);
                intent.putExtra("url", Url.getInstance().WEIPEIHUI_DETAIL_URL);
                // The web page gets only the fixed detail URL; the goods themselves are saved as
                // JSON in preferences under weipinhui_goods_detail.
                SharedPreferencesUtils.put(context, "weipinhui_goods_detail", new Gson().toJson(good));
                break;
            default:
                intent.setClass(context, ShopTaobaoInfoactivity.class);
                break;
        }
        // Every branch, the web page included, gets the goods as the "good" extra.
        intent.putExtra("good", good);
        context.startActivity(intent);
    }

    /**
     * Parses the value's text as an int; null becomes "null" and, like "21.0" or "", fails and
     * yields 0.
     */
    static int fromId(Object fromId) {
        try {
            return Integer.parseInt(String.valueOf(fromId));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The logo of a source: 天猫, 京东, 拼多多, else 淘宝. */
    public static int getFromLogo(Object fromId) {
        // Only 12, 21 and 31 have their own logo; 0, 11, 41 and any other code get the Taobao one.
        switch (fromId(fromId)) {
            case 12:
                return R.mipmap.tianmao_icon;
            case 21:
                return R.mipmap.jidong_icon;
            case 31:
                return R.mipmap.pinduoduo_icon;
            default:
                return R.mipmap.taobao_icon;
        }
    }

    /**
     * True only for a positive number: "5" gives true, while "0", "" and non-numbers give false.
     */
    public static boolean hasCoupon(String couponMoney) {
        try {
            return Double.parseDouble(couponMoney) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The layout must contain every view bound above and the ids that the click handlers name.
     */
    protected abstract int getLayoutId();

    /** Shows what the server's detail adds (shop, detail content). */
    protected abstract void showDetail();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        good = (HashMap) getIntent().getSerializableExtra("good");
        // A missing extra leaves an empty map, so every lookup below reads "".
        if (good == null) {
            good = new HashMap();
        }
        // initView runs first so that the listeners and the first tab exist before any render.
        initView();
        showGoods();
        // Goods of the platforms have a detail; others (zero-price goods) show what the list gave.
        if (!TextUtils.isEmpty(str("goods_id"))) {
            loadDetail();
        }
    }

    protected String str(String key) {
        Object value = good.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private void initView() {
        // The title bar starts fully transparent over the pictures; the scroll listener fades it
        // in.
        superTitleLayout.setAlpha(0);
        // setFlags replaces all paint flags, so anti-aliasing is set again along with the
        // strike-through on the original price.
        shopinfo_jiage_y.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Read once; the top button appears after scrolling more than one screen height.
        final int screenHeight = getResources().getDisplayMetrics().heightPixels;
        shopinfo_scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title bar shows as the pictures scroll away; the top button after a screen.
                int height = Math.max(1, shopinfo_banner.getHeight() - superTitleLayout.getHeight());
                // Example: a 600px banner under a 100px bar gives 500; scrollY 250 gives alpha
                // 0.5, and 500 or more gives 1. Math.max on the line before keeps the divisor at
                // least 1 before layout.
                superTitleLayout.setAlpha(Math.min(1f, scrollY / (float) height));
                gotoTop_btn.setVisibility(scrollY > screenHeight ? View.VISIBLE : View.GONE);
            }
        });
        gotoTop_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopinfo_scrollView.scrollTo(0, 0);
                gotoTop_btn.setVisibility(View.GONE);
            }
        });
        // Both coupon strip styles open the coupon link, as the get-coupon button does.
        View.OnClickListener getCoupon = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startApp();
            }
        };
        youhuaquan_layout.setOnClickListener(getCoupon);
        youhuaquan_layout_1.setOnClickListener(getCoupon);
        shopinfo_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scrollToSection(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab scrolls back to its section, since a reselection fires
                // no select event.
                scrollToSection(tab.getPosition());
            }
        });
        // The picture section is always tab 0.
        addSection("宝贝", shopinfo_banner);
    }

    /** A section tab that scrolls to the view (a child of the scrolled content). */
    protected void addSection(String name, View target) {
        sections.add(target);
        // Only the first tab is added as selected; later tabs leave the selection alone.
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText(name), sections.size() == 1);
    }

    private void scrollToSection(int position) {
        // Sections after the first land just under the title bar: a section top of 1200 with a
        // 150px bar scrolls to 1050. The first section goes to its own top, and Math.max keeps the
        // scroll at 0 or more.
        int top = sections.get(position).getTop() - (position == 0 ? 0 : superTitleLayout.getHeight());
        shopinfo_scrollView.scrollTo(0, Math.max(0, top));
    }

    /** The goods as far as it is known: from the list at first, then with the detail. */
    protected void showGoods() {
        // Runs before and after the detail arrives, so each view is set from the current map every
        // time.
        good_from_logo.setImageResource(getFromLogo(good.get("from_id")));
        goodName.setText(str("title"));
        String couponMoney = str("coupon_money");
        boolean coupon = hasCoupon(couponMoney);
        // With a coupon the price is labelled after-coupon and the struck original price shows;
        // without one it is the final price and the original is hidden.
        quanhou_tishi_txt.setText(coupon ? "券后" : "到手价");
        shopinfo_jiage_x.setText(str("coupon_price"));
        shopinfo_jiage_y.setText("原价 ￥" + str("zk_final_price"));
        shopinfo_jiage_y.setVisibility(coupon ? View.VISIBLE : View.GONE);
        volume.setText("已售" + str("volume"));
        sale_num_txt.setText("已售" + str("volume"));
        description.setText(str("desc"));

        // Uses the picture list when present; otherwise one picture, img_url or else thumb.
        ArrayList images = good.get("small_images") instanceof ArrayList ? (ArrayList) good.get("small_images") : new ArrayList();
        List<String> urls = new ArrayList<>();
        for (Object image : images) {
            urls.add(String.valueOf(image));
        }
        if (urls.isEmpty()) {
            urls.add(TextUtils.isEmpty(str("img_url")) ? str("thumb") : str("img_url"));
        }
        shopinfo_banner.setImages(urls);

        // The strip and the price labels come from the same coupon reading, so they agree.
        showCoupon(coupon, couponMoney);
        double money = earning(good);
        boolean earns = money > 0;
        // Two decimals with Locale.US, as on the share page.
        String earning = String.format(Locale.US, "%.2f", money);
        yujishouyi.setText("预估收益 ￥" + earning);
        // With no earning the earning row hides and its placeholder text shows instead.
        left_row_layout.setVisibility(earns ? View.VISIBLE : View.GONE);
        yujishouyi_gone.setVisibility(earns ? View.GONE : View.VISIBLE);
        share_zhuan.setText("分享赚 ￥" + earning);
        share_zhuan_new.setText("分享赚");
        zigou_zhuan.setText("自购赚 ￥" + earning);
        // The coupon side of the sum is "0" when there is no usable coupon.
        momeny_txt_1.setText(coupon ? couponMoney : "0");
        momeny_txt_2.setText(earning);
        showCollect();
    }

    /**
     * The coupon strip: the pictured style when the server gives its background
     * (AppApplication.GOODINFOLINGQUANBG), else the plain one; without a coupon it says so.
     */
    private void showCoupon(boolean coupon, String couponMoney) {
        final String background = AppApplication.GOODINFOLINGQUANBG;
        // An empty value or the text "null" counts as no background.
        boolean pictured = !TextUtils.isEmpty(background) && !"null".equals(background);
        youhuaquan_layout.setVisibility(pictured ? View.GONE : View.VISIBLE);
        youhuaquan_layout_1.setVisibility(pictured ? View.VISIBLE : View.GONE);
        // Picks the views of the visible style so the lines below write only to it.
        TextView num = pictured ? shopinfo_yhq_num_1 : shopinfo_yhq_num;
        TextView time = pictured ? coupon_at_time_1 : coupon_at_time;
        TextView none = pictured ? noquna_txt_1 : noquna_txt;
        num.setVisibility(coupon ? View.VISIBLE : View.GONE);
        time.setVisibility(coupon ? View.VISIBLE : View.GONE);
        none.setVisibility(coupon ? View.GONE : View.VISIBLE);
        num.setText("￥" + couponMoney + " 优惠券");
        // The text is set even when hidden, so it is ready if a later detail brings a coupon.
        time.setText("使用期限：" + str("coupon_start_time") + " - " + str("coupon_end_time"));
        if (pictured) {
            // The custom target sets the picture as the strip's background instead of as an image;
            // a failure or a clear leaves the background as it was.
            Glide.with(this).load(background).into(new CustomViewTarget<LinearLayout, Drawable>(youhuaquan_layout_1) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    view.setBackground(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                }

                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    /** Price after coupon × commission rate × the user's share of it (AppApplication.taobaRate). */
    static double earning(HashMap good) {
        try {
            // Dividing by 100 reads commission_rate as a percent: coupon_price 99, rate 10 and
            // taobaRate 0.6 give 99 × 0.1 × 0.6 = 5.94. A missing or non-numeric value gives 0.
            return Double.parseDouble(String.valueOf(good.get("coupon_price"))) * Double.parseDouble(String.valueOf(good.get("commission_rate"))) / 100 * AppApplication.taobaRate;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showCollect() {
        // The selected state drives the icon's look, and the label says whether the item is kept.
        _colletion_img.setSelected(isCollect);
        _colletion_txt.setText(isCollect ? "已收藏" : "收藏");
    }

    private void loadDetail() {
        GoodService.getInstance(this).getGoodsDetail(str("goods_id"), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Merged into the same map, so keys the detail lacks keep the list's
                        // values.
                        good.putAll((HashMap) result.get("data"));
                        isCollect = "1".equals(str("is_collect"));
                        // showGoods first, then the subclass draws the shop and content from the
                        // merged map.
                        showGoods();
                        showDetail();
                    }
                });
            }

            @Override
            public void fail(HashMap result) {
                // On failure the list's data stays on screen and isCollect stays false.
                ToastUtils.show(mContext, String.valueOf(result.get("msg")));
            }
        }, this));
    }

    /** The shop of the detail, or an empty map before it came. */
    protected HashMap shop() {
        // A missing or non-map shop gives a fresh empty map that is not stored in good, so reads
        // just find nothing.
        return good.get("shop") instanceof HashMap ? (HashMap) good.get("shop") : new HashMap();
    }

    /** The shop's page. */
    protected void openShop() {
        Object url = shop().get("url");
        // No shop URL gives "", which openUrl answers with a no-link toast.
        openUrl(url == null ? "" : String.valueOf(url));
    }

    /** Shows a shop card (ids shopName, shopIcon, form_shop_icon_img, score_1..3 ...) in root. */
    static void showShop(Context context, View root, HashMap shop, Object fromId) {
        ((TextView) root.findViewById(R.id.shopName)).setText(String.valueOf(shop.get("title")));
        // The logo loads asynchronously, with the default picture while loading and on error.
        Glide.with(context).load(String.valueOf(shop.get("logo"))).placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img).into((ImageView) root.findViewById(R.id.shopIcon));
        ((ImageView) root.findViewById(R.id.form_shop_icon_img)).setImageResource(getFromLogo(fromId));
        ((ImageView) root.findViewById(R.id.shopcomment_from_logo)).setImageResource(getFromLogo(fromId));
        // Up to three score rows: with two scores the third row hides, and scores beyond three are
        // not shown.
        ArrayList scores = shop.get("scores") instanceof ArrayList ? (ArrayList) shop.get("scores") : new ArrayList();
        int[][] ids = {{R.id.rl_score1, R.id.score_1, R.id.score_1_txt}, {R.id.rl_score2, R.id.score_2, R.id.score_2_txt},
                {R.id.rl_score3, R.id.score_3, R.id.score_3_txt}};
        for (int i = 0; i < ids.length; i++) {
            root.findViewById(ids[i][0]).setVisibility(i < scores.size() ? View.VISIBLE : View.GONE);
            if (i < scores.size()) {
                // Each score entry is read as a map with title, score and level.
                HashMap score = (HashMap) scores.get(i);
                ((TextView) root.findViewById(ids[i][1])).setText(score.get("title") + " " + score.get("score"));
                ((TextView) root.findViewById(ids[i][2])).setText(String.valueOf(score.get("level")));
            }
        }
    }

    /** Opens a page of the goods' platform. */
    protected void openUrl(String url) {
        // An empty link brings a toast instead of a blank page.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(this, "暂无链接");
            return;
        }
        Intent intent = new Intent(this, AutoWebViewActivity1.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /** Get the coupon and buy: the coupon link. */
    @OnClick(R.id.onGetYhqLayout)
    public void startApp() {
        // The coupon link of the current map, so the detail's value once it has been merged.
        openUrl(str("coupon_url"));
    }

    @OnClick(R.id.shegnjiyunyingshang)
    public void shegnjiyunyingshang() {
        Intent intent = new Intent(this, AutoWebViewActivity1.class);
        // The upgrade page under the app's web root.
        intent.putExtra("url", Url.getInstance().BASE_HTML_URL + "/upgrade");
        startActivity(intent);
    }

    /** The share page of the goods: the variant SHOPINFO_PAGE_CONFIG's share_style names, else ShareActivity_2. */
    @OnClick(R.id.share_layout)
    public void shareOnClick() {
        // A class routed for "/share" takes priority; either way the page gets the current goods
        // map.
        Class<?> page = ActivityManager.getInstance().getRoute("/share");
        Intent intent = new Intent(this, page == null ? ShareActivity_2.class : page);
        intent.putExtra("good", good);
        startActivity(intent);
    }

    @OnClick(R.id.copy_bu)
    public void copyDes() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the description text as shown, labelled "description".
        clipboard.setPrimaryClip(ClipData.newPlainText("description", description.getText()));
        ToastUtils.show(this, "复制成功");
    }

    @OnClick(R.id.gotoshopgoods_list)
    public void gotoShopGoods(View view) {
        openShop();
    }

    @OnClick(R.id._colletion_layout)
    public void _colletion_layout() {
        // Without a login token no request is sent.
        if (TextUtils.isEmpty(UserInfoUtils.getInstance(this).getToken())) {
            ToastUtils.show(this, "请先登录");
            return;
        }
        // The target state is fixed at tap time; isCollect and the icon change only once the
        // server confirms.
        final boolean collect = !isCollect;
        GoodService.getInstance(this).collectGoods(str("goods_id"), collect, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isCollect = collect;
                        showCollect();
                        ToastUtils.show(mContext, collect ? "收藏成功" : "已取消收藏");
                    }
                });
            }

            @Override
            public void fail(HashMap result) {
                // On failure only the server's message shows; the icon keeps its old state.
                ToastUtils.show(mContext, String.valueOf(result.get("msg")));
            }
        }, this));
    }

    @OnClick(R.id.home_layout)
    public void gohome() {
        Intent intent = new Intent(this, MainTabAcitivity.class);
        intent.putExtra("gohome", "/home");
        // CLEAR_TOP returns to an existing main screen and closes the screens above it, the gohome
        // extra goes with it, and this page then finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.back_layout)
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
    }
}
