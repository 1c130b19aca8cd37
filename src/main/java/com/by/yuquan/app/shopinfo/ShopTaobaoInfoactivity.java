/*
 * Shows a Taobao or Tmall goods page built from the base page's goods map. onCreate wires the copy
 * button, registers the review card and the picture list as the "评价" and "详情" sections, and adds
 * the review fragment into pl_webView_layout on first creation only. showDetail appends one
 * full-width ImageView per small_images URL, at most once per activity. openUrl is overridden so
 * that every link opened from this page, including those from the fragment, goes to the Taobao app
 * through the trade SDK.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;

/**
 * The Taobao / Tmall goods detail page: the shared detail, the reviews and shop block
 * (ShopTaoBaoCommentFragment), and the item's pictures. Its pages open through Alibaba's trade SDK.
 */
public class ShopTaobaoInfoactivity extends ShopInfoBaseActivity {
    @BindView(R.id.right_text_layout)
    LinearLayout rightTextLayout;
    @BindView(R.id.titleBar_close)
    LinearLayout titleBar_close;
    @BindView(R.id.titleBar_close_btn)
    ImageView titleBar_close_btn;
    @BindView(R.id.baobei_content)
    LinearLayout baobei_content;
    @BindView(R.id.pl_webView_layout)
    LinearLayout pl_webView_layout;
    @BindView(R.id.titleBar_back)
    LinearLayout titleBar_back;
    @BindView(R.id.titleBar_title)
    TextView titleBar_title;
    @BindView(R.id.right_text)
    TextView rightText;
    /**
     * Set once the pictures are appended, so a repeated showDetail call cannot append them a
     * second time.
     */
    private boolean contentShown;

    @Override
    protected int getLayoutId() {
        return R.layout.shopinfo_taobao_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        copy_bu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyDes();
            }
        });
        addSection("评价", pinlun_layout);
        addSection("详情", baobei_content);
        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // again would stack a second copy in the container.
        if (savedInstanceState == null) {
            // The fragment gets the good map as it stands after super.onCreate.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.pl_webView_layout, ShopTaoBaoCommentFragment.newInstance(good)).commit();
        }
    }

    /** The item's pictures, one under another. */
    @Override
    protected void showDetail() {
        // A non-list small_images returns without setting the flag, so a later call that has the
        // list can still fill the section.
        if (contentShown || !(good.get("small_images") instanceof ArrayList)) {
            return;
        }
        contentShown = true;
        for (Object url : (ArrayList) good.get("small_images")) {
            ImageView image = new ImageView(this);
            // With MATCH_PARENT width and WRAP_CONTENT height, adjustViewBounds lets each picture
            // keep its aspect ratio at full width.
            image.setAdjustViewBounds(true);
            Glide.with(this).load(String.valueOf(url)).placeholder(R.mipmap.default_img).into(image);
            baobei_content.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Taobao pages open in the Taobao app through Alibaba's trade SDK. */
    @Override
    protected void openUrl(String url) {
        // Null and empty links are refused before the SDK is called.
        if (url == null || url.isEmpty()) {
            ToastUtils.show(this, "暂无链接");
            return;
        }
        AlibcShowParams showParams = new AlibcShowParams();
        // Native asks the SDK to open the page in the Taobao app.
        showParams.setOpenType(OpenType.Native);
        AlibcTrade.openByUrl(this, "", url, null, null, null, showParams,
                new AlibcTaokeParams("", "", ""), new HashMap<String, String>(), new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult result) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }
                });
    }
}
