/*
 * Fills each offline-goods row from an OfflineGoodsBean, showing a thumbnail, title, price, tag
 * text, sold count and a distribution view whose third label is the formatted sum of the two
 * rebates.
 */
package com.by.yuquan.app.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.by.yuquan.app.R;
import com.by.yuquan.app.model.OfflineGoodsBean;
import com.by.yuquan.app.view.DistributionView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

public class OfflineGoodsAdapter extends BaseQuickAdapter<OfflineGoodsBean, BaseViewHolder> {
    /**
     * The pattern gives grouped thousands and exactly two decimals, so 1234.5 becomes "1,234.50"
     * and 0 becomes "0.00".
     */
    private DecimalFormat format = new DecimalFormat("#,##0.00");

    public OfflineGoodsAdapter() {
        super(R.layout.item_offline_goods_info);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, OfflineGoodsBean offlineGoodsBean) {
        // The placeholder, fallback and error image are all the same default, so a null thumb
        // still shows an image.
        Glide.with(mContext).load(offlineGoodsBean.thumb)
                .transform(new CenterCrop())
                .placeholder(R.mipmap.default_img)
                .fallback(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .into((ImageView) baseViewHolder.getView(R.id.goodsLogo));
        baseViewHolder.setText(R.id.goods_title, offlineGoodsBean.title);
        baseViewHolder.setText(R.id.good_price, "￥" + offlineGoodsBean.zkFinalPrice);
        baseViewHolder.setText(R.id.tv_man_count, offlineGoodsBean.tagText);
        DistributionView distributionView = baseViewHolder.getView(R.id.distributionView);
        // Both rebates are strings that must parse as floats; for example "1.5" plus "2" gives
        // 3.5, which shows as "3.50".
        float totalRebate = Float.parseFloat(offlineGoodsBean.selfRebate) + Float.parseFloat(offlineGoodsBean.subRebate);
        distributionView.setContent(offlineGoodsBean.subRebate + "补贴值",
                offlineGoodsBean.selfRebate + "贡献值",
                "" + format.format(totalRebate));
        baseViewHolder.setText(R.id.good_price, offlineGoodsBean.getFormatPrice());

        // The sold count is shown as given, after a fixed label prefix.
        baseViewHolder.setText(R.id.tvSold, "已售：" + offlineGoodsBean.volume);
    }
}
