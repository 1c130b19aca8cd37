/*
 * Shows ScoreGoodsBean records in a BaseQuickAdapter list, inflating item_score_goods_info for
 * each row and filling its image, title, tag, price and sold count in convert.
 */
package com.by.yuquan.app.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.by.yuquan.app.R;
import com.by.yuquan.app.model.ScoreGoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

/**
 * 积分商品列表适配器<br/>
 */
public class ScoreGoodsAdapter extends BaseQuickAdapter<ScoreGoodsBean, BaseViewHolder> {
    private DecimalFormat format = new DecimalFormat("#,##0.00");

    public ScoreGoodsAdapter() {
        super(R.layout.item_score_goods_info);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ScoreGoodsBean item) {
        // Center-crops the thumbnail; default_img shows while loading, when thumb is null and when
        // the load fails.
        Glide.with(mContext).load(item.thumb).transform(new CenterCrop()).placeholder(R.mipmap.default_img)
                .fallback(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .into((ImageView) helper.getView(R.id.goodsLogo));
        helper.setText(R.id.goods_title, item.title);
        helper.setText(R.id.good_price, "￥" + item.zkFinalPrice);
        helper.setText(R.id.tv_man_count, item.tagText);
        // This writes to the same view as the line above, so the bean's formatted price is what
        // the row finally shows.
        helper.setText(R.id.good_price, item.getFormatPrice());
        // Shows volume after the "sold" label.
        helper.setText(R.id.tvSold, "已售：" + item.volume);
    }
}
