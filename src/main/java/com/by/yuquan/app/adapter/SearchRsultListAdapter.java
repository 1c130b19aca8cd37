/*
 * Binds each search result map into the item layout given to the constructor; the list layout and
 * the grid layout both carry the same view ids.
 */
package com.by.yuquan.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.shopinfo.ShopInfoBaseActivity;
import com.by.yuquan.base.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

/**
 * The goods found by a keyword search, one row each (item_search_goods_list) or two a row
 * (item_search_goods_grid): picture, source logo, title, coupon, price after coupon, sales.
 */
public class SearchRsultListAdapter extends BaseQuickAdapter<HashMap, BaseViewHolder> {

    /**
     * layoutResId picks between item_search_goods_list and item_search_goods_grid. Both must
     * contain every view id used in convert.
     */
    public SearchRsultListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap item) {
        Glide.with(mContext)
                .load(String.valueOf(item.get("img_url")))
                .placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                .error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img))
                .into((ImageView) helper.getView(R.id.goodsLogo));
        ((ImageView) helper.getView(R.id.good_from_logo)).setImageResource(ShopInfoBaseActivity.getFromLogo(item.get("from_id")));
        helper.setText(R.id.goods_title, String.valueOf(item.get("title")));
        String couponMoney = String.valueOf(item.get("coupon_money"));
        // ShopInfoBaseActivity.hasCoupon decides between showing the coupon amount and "无券".
        helper.setText(R.id.tv_coupon, ShopInfoBaseActivity.hasCoupon(couponMoney) ? "券 ￥" + couponMoney : "无券");
        helper.setText(R.id.good_price, "券后 ￥" + item.get("coupon_price"));
        helper.setText(R.id.tvSold, "已售" + item.get("volume"));
    }
}
