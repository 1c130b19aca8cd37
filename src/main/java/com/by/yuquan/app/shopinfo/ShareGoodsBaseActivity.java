/*
 * Builds the share screen for one goods item and keeps its preview, pictures and copied text in
 * step. onCreate reads the goods map, lays out a three-column picture grid, renders from the map
 * alone and then asks the server for the share info. The reply stores the Taobao code, the coupon
 * link and the download link, marks the info as loaded, and rebuilds both the pictures (with the
 * server-drawn share picture in front) and the text. Each checkbox change reruns showText, and
 * text() reads the rows' visibility, so copying and sharing send what the preview shows.
 * Subclasses only supply the layout.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.ShareImageAdapter;
import com.by.yuquan.app.base.ShareUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * What the goods share pages (ShareActivity_2, ShareActivityV3_2) share: the goods of extra
 * "good", its pictures to choose (the share picture the server draws first, then the item's own),
 * the text the four boxes compose (earnings, download link, Taobao code or coupon link,
 * recommendation), copying the Taobao code and the text, and the share row.
 */
public abstract class ShareGoodsBaseActivity extends BaseActivity {
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_before_price)
    TextView tv_before_price;
    @BindView(R.id.tv_after_price)
    TextView tv_after_price;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.coupon_money_txt)
    TextView coupon_money_txt;
    @BindView(R.id.top_coupon_money_layout)
    RelativeLayout top_coupon_money_layout;
    @BindView(R.id.zaisheng_left_txt)
    TextView zaisheng_left_txt;
    @BindView(R.id.zaisheng_txt)
    TextView zaisheng_txt;
    @BindView(R.id.cope_tkl)
    Button cope_tkl;
    @BindView(R.id.downloadpath_left_txt)
    TextView downloadpath_left_txt;
    @BindView(R.id.downloadpath_txt)
    TextView downloadpath_txt;
    @BindView(R.id.show_path_box_layout)
    LinearLayout show_path_box_layout;
    @BindView(R.id.lingquan_txt)
    TextView lingquan_txt;
    @BindView(R.id.tuijian_txt)
    TextView tuijian_txt;
    @BindView(R.id.zaisheng_layout)
    LinearLayout zaisheng_layout;
    @BindView(R.id.downloadpath_layout)
    LinearLayout downloadpath_layout;
    @BindView(R.id.tishi_layout)
    LinearLayout tishi_layout;
    @BindView(R.id.tuijian_layout)
    LinearLayout tuijian_layout;
    @BindView(R.id.quanxuan_layout)
    LinearLayout quanxuan_layout;
    @BindView(R.id.quanxuan_box)
    CheckBox quanxuan_box;
    @BindView(R.id.scrollview_layout)
    ScrollView scrollview_layout;
    @BindView(R.id.tkl_checkbox_layout)
    LinearLayout tkl_checkbox_layout;
    @BindView(R.id.show_tjwa_box_layout)
    LinearLayout show_tjwa_box_layout;
    @BindView(R.id.selectImg_txt)
    TextView selectImg_txt;
    /**
     * The goods map from the extra, or an empty map when the extra is absent, so later lookups
     * never meet null.
     */
    protected HashMap good;
    /** The Taobao code, once the server gave it (Taobao and Tmall goods only). */
    private String tkl = "";
    /**
     * Starts as the goods' own coupon_url and is replaced by the share info's; the coupon-link row
     * shows whichever is current.
     */
    private String couponUrl = "";
    /**
     * Set only by the share info reply; until then showImages leaves out the drawn share picture.
     */
    private boolean shareInfoLoaded;
    /**
     * The same list the adapter was built with, so showImages refills it in place instead of
     * replacing it.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private ShareImageAdapter adapter;

    /**
     * The subclass layout must hold every view bound above and the checkboxes that showText reads
     * by id.
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        setTitleName("创建分享");
        good = (HashMap) getIntent().getSerializableExtra("good");
        if (good == null) {
            good = new HashMap();
        }
        couponUrl = str("coupon_url");
        // Three pictures per row; nested scrolling is off so the grid moves with the outer
        // ScrollView instead of scrolling on its own.
        listView.setLayoutManager(new GridLayoutManager(this, 3));
        listView.setNestedScrollingEnabled(false);
        adapter = new ShareImageAdapter(this, images);
        listView.setAdapter(adapter);
        ShareUtils.bindSelectRow(adapter, quanxuan_layout, quanxuan_box, selectImg_txt);
        // Order matters: the goods text and the item's pictures show at once, and loadShareInfo
        // redoes both once the server answers.
        showGoods();
        showImages();
        loadShareInfo();
    }

    /**
     * Null or missing keys read as "", other values as their text, so a number 12.5 reads "12.5".
     */
    private String str(String key) {
        Object value = good.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * fromId turns an absent or unparsable from_id into 0, so such goods count as Taobao as well.
     */
    private boolean isTaobao() {
        int from = ShopInfoBaseActivity.fromId(good.get("from_id"));
        return from == 0 || from == 11 || from == 12;
    }

    /**
     * Each id passed must be a checkbox or another compound button, as the cast requires.
     */
    private boolean checked(int id) {
        return ((CompoundButton) findViewById(id)).isChecked();
    }

    private void showGoods() {
        title.setText(str("title"));
        tv_before_price.setText("【原价】￥" + str("zk_final_price"));
        tv_after_price.setText("【券后价】￥" + str("coupon_price"));
        top_coupon_money_layout.setVisibility(ShopInfoBaseActivity.hasCoupon(str("coupon_money")) ? View.VISIBLE : View.GONE);
        coupon_money_txt.setText("￥" + str("coupon_money") + " 券");
        // Example: coupon_price 100, commission_rate 20 and a rate of 0.5 give 10.0, shown as
        // "10.00"; Locale.US keeps the decimal point a dot. With no earning the tip row is hidden.
        double money = ShopInfoBaseActivity.earning(good);
        String earning = String.format(Locale.US, "%.2f", money);
        tishi_layout.setVisibility(money > 0 ? View.VISIBLE : View.GONE);
        tishi.setText("好友通过您分享的口令或链接下单，您预计可得 ￥" + earning);
        zaisheng_left_txt.setText("【再省】");
        zaisheng_txt.setText("￥" + earning);
        downloadpath_left_txt.setText("【下载App】");
        tuijian_txt.setText("【推荐理由】" + str("desc"));
        // With no recommendation text its checkbox row is hidden too.
        show_tjwa_box_layout.setVisibility(str("desc").isEmpty() ? View.GONE : View.VISIBLE);
        tkl_checkbox_layout.setVisibility(isTaobao() ? View.VISIBLE : View.GONE);
        cope_tkl.setVisibility(isTaobao() ? View.VISIBLE : View.GONE);
        // Text comes last, as it reads the rows and checkboxes set above.
        showText();
    }

    /** The share picture (once the Taobao code is known) and the item's pictures; the first is chosen. */
    private void showImages() {
        // Cleared first so a second call after the share info does not repeat the pictures.
        images.clear();
        if (shareInfoLoaded) {
            // The user id the share picture is drawn for; "" when none is stored.
            String userId = String.valueOf(SharedPreferencesUtils.get(this, "USERID", ""));
            images.add(GoodService.getInstance(this).getShareIamge(str("goods_id"), str("coupon_url"), str("from_id"), str("title"),
                    str("img_url"), str("coupon_money"), str("coupon_price"), str("zk_final_price"), userId, tkl, str("volume")));
        }
        // The item's picture list wins; only without one does the single img_url go in, and with
        // neither the grid stays empty and nothing is selected.
        if (good.get("small_images") instanceof ArrayList) {
            for (Object image : (ArrayList) good.get("small_images")) {
                images.add(String.valueOf(image));
            }
        } else if (!str("img_url").isEmpty()) {
            images.add(str("img_url"));
        }
        // Only the first picture starts selected, which is the share picture once it exists.
        adapter.selectAll(false);
        if (!images.isEmpty()) {
            adapter.select(0, true);
        }
    }

    private void loadShareInfo() {
        GoodService.getInstance(this).getShareInfo(str("goods_id"), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap result) {
                // View changes go through the main thread whatever thread the reply arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HashMap data = (HashMap) result.get("data");
                        tkl = String.valueOf(data.get("tkl"));
                        couponUrl = String.valueOf(data.get("coupon_url"));
                        downloadpath_txt.setText(String.valueOf(data.get("download_url")));
                        // The flag is set before showImages, which reads it to put the share
                        // picture first.
                        shareInfoLoaded = true;
                        showImages();
                        showText();
                    }
                });
            }

            @Override
            public void fail(HashMap result) {
                // On failure the flag stays false: the item's pictures and the goods' own coupon
                // link stay, and the copy-code button keeps asking the user to wait.
                ToastUtils.show(mContext, String.valueOf(result.get("msg")));
            }
        }, this));
    }

    /** The preview follows the boxes; the Taobao code box swaps the coupon link for the code. */
    private void showText() {
        zaisheng_layout.setVisibility(checked(R.id.show_shouyi_box) ? View.VISIBLE : View.GONE);
        // The download row also needs a link, which only the share info reply writes.
        downloadpath_layout.setVisibility(checked(R.id.show_path_box) && downloadpath_txt.length() > 0 ? View.VISIBLE : View.GONE);
        tuijian_layout.setVisibility(checked(R.id.show_tjwa_box) && !str("desc").isEmpty() ? View.VISIBLE : View.GONE);
        // Example: an item with from_id 11, the code box checked and a code received shows the
        // code and its Taobao instruction; unchecking the box, or any other platform, shows the
        // coupon link instead.
        lingquan_txt.setText(isTaobao() && checked(R.id.show_tkl_box) && !tkl.isEmpty()
                ? "【淘口令】" + tkl + "\n复制这条信息，打开【手机淘宝】即可领券购买" : "【领券链接】" + couponUrl);
    }

    /** The text as the preview shows it. */
    private String text() {
        // Title and both prices always lead; each optional row joins, one per line, only when
        // showText left it visible.
        StringBuilder text = new StringBuilder().append(title.getText()).append('\n').append(tv_before_price.getText())
                .append('\n').append(tv_after_price.getText());
        if (zaisheng_layout.getVisibility() == View.VISIBLE) {
            text.append('\n').append(zaisheng_left_txt.getText()).append(zaisheng_txt.getText());
        }
        text.append('\n').append(lingquan_txt.getText());
        if (downloadpath_layout.getVisibility() == View.VISIBLE) {
            text.append('\n').append(downloadpath_left_txt.getText()).append(downloadpath_txt.getText());
        }
        if (tuijian_layout.getVisibility() == View.VISIBLE) {
            text.append('\n').append(tuijian_txt.getText());
        }
        return text.toString();
    }

    /**
     * Any box change redraws the preview, and with it what text() returns.
     */
    public void onCheckBoxCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        showText();
    }

    public void cope_tkl() {
        // An empty code means no reply yet, or goods outside Taobao, whose button is hidden
        // anyway.
        if (tkl.isEmpty()) {
            ToastUtils.show(this, "淘口令获取中，请稍后");
            return;
        }
        ShareUtils.copy(this, tkl, "淘口令复制成功");
    }

    public void onFuzhiClick() {
        ShareUtils.copy(this, text(), "文案复制成功");
    }

    /**
     * The clicked target's id picks the channel; the selected pictures and the preview text go
     * with it.
     */
    public void shareLayoutClick(View v) {
        ShareUtils.shareTo(this, v.getId(), adapter.getSelected(), text());
    }

    @Override
    public void onClick(View v) {
    }
}
