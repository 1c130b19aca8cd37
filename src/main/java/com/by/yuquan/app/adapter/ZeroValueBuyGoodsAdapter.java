/*
 * Binds ZeroValueGoodsBean items into the same goods layout the search adapter uses, through
 * BaseQuickAdapter, which inflates item_goods_info_v2 for every item. It sets no click handling
 * and does not fill the good_buy view.
 */
package com.by.yuquan.app.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.by.yuquan.app.R;
import com.by.yuquan.app.model.ZeroValueGoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ZeroValueBuyGoodsAdapter extends BaseQuickAdapter<ZeroValueGoodsBean, BaseViewHolder> {
    public ZeroValueBuyGoodsAdapter() {
        super(R.layout.item_goods_info_v2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ZeroValueGoodsBean item) {
        // The thumbnail is center-cropped, and the default image serves as placeholder, fallback
        // for a null URL and error image. The price text gets a "￥" prefix.
        Glide.with(mContext).load(item.thumb).transform(new CenterCrop()).placeholder(R.mipmap.default_img).fallback(R.mipmap.default_img).error(R.mipmap.default_img).into((ImageView) helper.getView(R.id.goodsLogo));
        helper.setText(R.id.goods_title, item.title);
        helper.setText(R.id.good_desc, item.desc);
        helper.setText(R.id.good_price, "￥"+item.zkFinalPrice);
        helper.setText(R.id.tv_man_count, item.unityTitle);
    }
}
