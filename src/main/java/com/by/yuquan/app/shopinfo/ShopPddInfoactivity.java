/*
 * Shows a Pinduoduo goods page whose only page-specific part is the shop card. onCreate registers
 * pinlun_layout as the "店铺" section after super.onCreate. showDetail then hands that card, the
 * shop() data and the goods' from_id to the shared static showShop, the same helper the Taobao
 * review fragment calls. None of the bound score fields is written directly in this class.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The Pinduoduo goods detail page: the shared detail and the shop card with its three scores.
 */
public class ShopPddInfoactivity extends ShopInfoBaseActivity {
    @BindView(R.id.shopcomment_from_logo)
    ImageView shopcomment_from_logo;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.shopIcon)
    ImageView shopIcon;
    @BindView(R.id.score_1)
    TextView score_1;
    @BindView(R.id.score_2)
    TextView score_2;
    @BindView(R.id.score_3)
    TextView score_3;
    @BindView(R.id.score_1_txt)
    TextView score_1_txt;
    @BindView(R.id.rl_score1)
    RelativeLayout rl_score1;
    @BindView(R.id.rl_score2)
    RelativeLayout rl_score2;
    @BindView(R.id.rl_score3)
    RelativeLayout rl_score3;
    @BindView(R.id.score_2_txt)
    TextView score_2_txt;
    @BindView(R.id.score_3_txt)
    TextView score_3_txt;
    @BindView(R.id.form_shop_icon_img)
    ImageView form_shop_icon_img;
    @BindView(R.id.gotoShop)
    TextView gotoShop;
    @Override
    protected int getLayoutId() {
        return R.layout.shopinfo_pdd_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSection("店铺", pinlun_layout);
    }

    @Override
    protected void showDetail() {
        // Only pinlun_layout is passed as the root to draw into, whereas the Taobao fragment
        // passes its whole view.
        showShop(this, pinlun_layout, shop(), good.get("from_id"));
    }

    /**
     * ButterKnife passes the clicked view here. The handler ignores it and delegates to openShop.
     */
    @OnClick(R.id.gotoShop)
    public void gotoShop(View view) {
        openShop();
    }
}
