/*
 * Fills each nearby-shop row from a ShopBean, showing a logo, title, numeric score and star
 * rating, an optional distance, and a distribution view whose third label adds the two rebate
 * percentages.
 */
package com.by.yuquan.app.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.by.yuquan.app.R;
import com.by.yuquan.app.model.ShopBean;
import com.by.yuquan.app.view.DistributionView;
import com.by.yuquan.app.view.StarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NearByShopAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    public NearByShopAdapter() {
        super(R.layout.item_shopinfo_layout_v2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ShopBean shopBean) {
        Glide.with(mContext).load(shopBean.logo)
                .transform(new CenterCrop())
                .placeholder(R.mipmap.default_img)
                .fallback(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .into((ImageView) baseViewHolder.getView(R.id.goodsLogo));
        baseViewHolder.setText(R.id.goods_title, shopBean.title);
        baseViewHolder.setText(R.id.good_star, shopBean.score);
        // TextUtils.isEmpty also treats null as empty, and writing an empty string clears any
        // distance left on a recycled row.
        if (TextUtils.isEmpty(shopBean.distance)) {
            baseViewHolder.setText(R.id.good_dsitance, "");
        } else {
            baseViewHolder.setText(R.id.good_dsitance, "距您" + shopBean.distance);
        }
        StarView starView = baseViewHolder.getView(R.id.starView);
        // The score string shown as text above must also parse as a float, because the same value
        // drives the star percentage.
        starView.setPercent(Float.parseFloat(shopBean.score));
        DistributionView distributionView = baseViewHolder.getView(R.id.distributionView);
        // The integer sum is computed before the "%" is appended, so selfRebate "3" with subRebate
        // 2 gives "5%" rather than "32%".
        distributionView.setContent(shopBean.subRebate + "%补贴值",
                shopBean.selfRebate + "%贡献值",
                Integer.parseInt(shopBean.selfRebate) + shopBean.subRebate.intValue() + "%");
    }
}
