/*
 * Shows a JD goods page by filling the shop card and the goods' HTML detail from the page's data.
 * The shop name and logo come from shop(), the platform icon from the goods' from_id, and the HTML
 * from str("detail_html"). The web view starts at the height the layout gives it. The "more" row
 * grows it to the full content and then hides itself. onCreate uses the bound views only after
 * super.onCreate has run, and registers the shop card and the detail divider with addSection.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The JD goods detail page: the shared detail, the shop card, and the goods' detail page (HTML
 * from the server) in the web view, shown in part until "查看更多".
 */
public class ShopJingDongInfoactivity extends ShopInfoBaseActivity {
    @BindView(R.id.shopName_layout)
    RelativeLayout shopName_layout;
    @BindView(R.id.shopLogo)
    ImageView shopLogo;
    @BindView(R.id.shopName)
    TextView shopName_txt;
    @BindView(R.id.gotoShop)
    TextView gotoShop;
    @BindView(R.id.shopdetailsfragment_layout)
    WebView shopdetailsfragment_webveiw;
    @BindView(R.id.tv_detail_more)
    TextView tv_detail_more;
    @BindView(R.id.tv_detail_more_layout)
    LinearLayout tv_detail_more_layout;
    @BindView(R.id.open_icon)
    ImageView open_icon;
    @BindView(R.id.form_shop_icon_img)
    ImageView form_shop_icon_img;
    @BindView(R.id.v_line)
    View v_line;
    @Override
    protected int getLayoutId() {
        return R.layout.shopinfo_jingdong_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSection("店铺", pinlun_layout);
        addSection("详情", v_line);
        tv_detail_more_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web view's layout height limits how much of the HTML is visible. Setting
                // WRAP_CONTENT lets it take the full content height, and setLayoutParams is the
                // call that applies the change and requests a new layout.
                ViewGroup.LayoutParams params = shopdetailsfragment_webveiw.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                shopdetailsfragment_webveiw.setLayoutParams(params);
                // Once expanded there is nothing left to reveal, so the row goes away and no path
                // returns the view to its collapsed height.
                tv_detail_more_layout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void showDetail() {
        HashMap shop = shop();
        // String.valueOf turns a missing title into the text "null" rather than throwing.
        shopName_txt.setText(String.valueOf(shop.get("title")));
        // The default image shows while loading and also replaces a logo that fails to load, such
        // as the string "null" from a missing key.
        Glide.with(this).load(String.valueOf(shop.get("logo"))).placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img).into(shopLogo);
        form_shop_icon_img.setImageResource(getFromLogo(good.get("from_id")));
        // The base URL is null, so the HTML is loaded as data and relative links in it have no
        // server address to resolve against.
        shopdetailsfragment_webveiw.loadDataWithBaseURL(null, str("detail_html"), "text/html", "utf-8", null);
    }

    @OnClick(R.id.gotoShop)
    public void gotoShop() {
        // Opening the shop is left entirely to the shared openShop of the base page.
        openShop();
    }
}
