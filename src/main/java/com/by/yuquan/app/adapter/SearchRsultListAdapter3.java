/*
 * Shows a RecyclerView whose first row is a two-tab header that switches between nearby-shop rows
 * (code "501") and zero-price goods rows (code "301"). The current code in type decides the view
 * type of every row after position 0, so all those rows are one kind at a time. onBindViewHolder
 * fills a row only when the list item's class matches the holder. A tab click updates type and
 * passes the new code to OnCatoSelectedListener, but nothing in the adapter reloads list or calls
 * notify afterwards. Goods rows get a MyListItemClick, which copies the bean into a HashMap and
 * opens a detail screen chosen by the item's source number.
 */
package com.by.yuquan.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.model.ShopBean;
import com.by.yuquan.app.model.ZeroValueGoodsBean;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.view.DistributionView;
import com.by.yuquan.app.view.IndicatorView;
import com.by.yuquan.app.view.StarView;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.DpPxUtils;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchRsultListAdapter3 extends RecyclerView.Adapter {

    /**
     * Used for inflating, Glide and starting activities; the click handler casts it to Activity,
     * so it must be an Activity for row taps to work.
     */
    private Context mContext;
    // 防重复点击
    private long mLastClickTime = 0;
    /**
     * Tab clicks call this without a null check, so it must be set before the header is tapped, or
     * a NullPointerException is thrown.
     */
    private OnCatoSelectedListener mOnCatoSelectedListener;
    /**
     * Its size is the row count including the header, so index 0 sits under the header and is
     * never drawn as a row. The other entries should be ShopBean while type is "501" and
     * ZeroValueGoodsBean otherwise.
     */
    private ArrayList list;
    /**
     * Only the header's tab clicks change it; any value other than "501" gives goods rows.
     */
    private String type = "501";//501 用于标记当前填充的数据是附近商家，301 为零元购的数据

    public SearchRsultListAdapter3(Context context, ArrayList list) {
        mContext = context;
        this.list = list;
    }

    public void setOnCatoSelectedListener(OnCatoSelectedListener onCatoSelectedListener) {
        mOnCatoSelectedListener = onCatoSelectedListener;
    }

    public interface OnCatoSelectedListener {
        public void onSelected(String type);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header whatever list holds; for example, type "301" at position
        // 3 returns 2, a GoodsViewHolder.
        if (position == 0) return 0;
        else if (type.equals("501")) {
            return 1;
        } else {
            return 2;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // The header is built in code rather than inflated: full width and as tall as its
                // tabs.
                LinearLayout layout = new LinearLayout(parent.getContext());
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layout.setLayoutParams(lp);
                return new ViewTopHolder(layout);
            case 1:
                return new ShopViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shopinfo_layout_v2, parent, false));
            case 2:
                return new GoodsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_info_v2, parent, false));
        }
        // Only reached for a view type outside 0 to 2, which getItemViewType does not return.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // list.get(position) below still runs for the header, but neither later check matches a
        // ViewTopHolder, so item 0's content is ignored.
        if (holder instanceof ViewTopHolder) {
            initTopData((ViewTopHolder) holder);
        }
        Object o = list.get(position);
        // A row whose bean does not fit its holder, such as a ShopBean still in list after
        // switching to "301", is not bound and keeps whatever the recycled holder last showed.
        if (holder instanceof ShopViewHolder && o instanceof ShopBean) {
            initShopViewHolder((ShopBean) o, (ShopViewHolder) holder);
        }
        if (holder instanceof GoodsViewHolder && o instanceof ZeroValueGoodsBean) {
            initGoodsViewHolder((ZeroValueGoodsBean) o, (GoodsViewHolder) holder);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows at all, not even the header.
        return list.size();
    }


    /**
     * Opens the detail screen for one goods row; the map it carries is sent as the "good" extra on
     * every route.
     */
    class MyListItemClick implements View.OnClickListener {
        private HashMap goodInfo;
        private int type = 0;// 标记点击的商品来源 0 淘宝  11 tmall  12聚划算  21 京东  31 拼多多 41 唯品会

        public MyListItemClick(HashMap good, int type) {
            this.goodInfo = good;
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            // mLastClickTime belongs to the adapter, so a tap on any row within 1000 ms of the
            // last accepted tap on any row is dropped.
            long currentTime = System.currentTimeMillis();
            if (currentTime - mLastClickTime > 1 * 1000) {
                mLastClickTime = currentTime;
                Intent intent = new Intent();
                // default shares the Taobao branch, so unknown sources, including 0 from a null
                // bean type, open ShopTaobaoInfoactivity.
                switch (type) {
                    case 0:
                    case 11:
                    case 12:
                    default:
                        intent.setClass(mContext, ShopTaobaoInfoactivity.class);
                        break;
                    case 21:
                        intent.setClass(mContext, ShopJingDongInfoactivity.class);
                        break;
                    case 31:
                        intent.setClass(mContext, ShopPddInfoactivity.class);
                        break;
                    case 41:
                        // Besides the URL extra, the goods JSON is saved under
                        // "weipinhui_goods_detail" in shared preferences. An exception here is
                        // ignored, and the extra and startActivity below still run.
                        try {
                            intent.setClass(mContext, AutoWebViewActivity1.class);
                            intent.putExtra("url", Url.getInstance().WEIPEIHUI_DETAIL_URL);
                            SharedPreferencesUtils.put(mContext, "weipinhui_goods_detail", new Gson().toJson(goodInfo));
                        } catch (Exception e) {
                        }
                        break;
                }
                intent.putExtra("good", goodInfo);
                mContext.startActivity(intent);
                // The cast throws ClassCastException if mContext is not an Activity. The current
                // screen is closed only when it is a ShopTaobaoInfoactivity, so a detail opened
                // from that page replaces it instead of stacking on it.
                if ((!((Activity) mContext instanceof MainTabAcitivity)
                        && (mContext instanceof ShopTaobaoInfoactivity))) {
                    ((Activity) mContext).finish();
                }
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so ids move whenever rows shift.
        return position;
    }

    class ViewTopHolder extends RecyclerView.ViewHolder {
        public LinearLayout fenlei_layout;

        public ViewTopHolder(@NonNull View itemView) {
            super(itemView);
            // The cast relies on onCreateViewHolder passing a LinearLayout for view type 0.
            fenlei_layout = (LinearLayout) itemView;
            fenlei_layout.setOrientation(LinearLayout.HORIZONTAL);
        }
    }

    class ShopViewHolder extends RecyclerView.ViewHolder {
        public ImageView goodsLogo;
        public TextView goodsTitle;
        public TextView goodsStar, goodsDis;
        public StarView starView;
        public DistributionView distributionView;

        public ShopViewHolder(@NonNull View itemView) {
            super(itemView);
            goodsLogo = itemView.findViewById(R.id.goodsLogo);
            goodsTitle = itemView.findViewById(R.id.goods_title);
            goodsStar = itemView.findViewById(R.id.good_star);
            goodsDis = itemView.findViewById(R.id.good_dsitance);
            starView = itemView.findViewById(R.id.starView);
            distributionView = itemView.findViewById(R.id.distributionView);
        }

    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {
        public ImageView goodsLogo;
        public TextView goodsTitle;
        public TextView goodsDesc;
        public TextView goodsPrice;
        public TextView goodsBuy;
        public TextView tvManCount;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            goodsLogo = itemView.findViewById(R.id.goodsLogo);
            goodsTitle = itemView.findViewById(R.id.goods_title);
            goodsDesc = itemView.findViewById(R.id.good_desc);
            goodsPrice = itemView.findViewById(R.id.good_price);
            goodsBuy = itemView.findViewById(R.id.good_buy);
            tvManCount = itemView.findViewById(R.id.tv_man_count);
        }
    }


    /**
     * The tabs are rebuilt on every bind. Clearing first keeps rebinding from adding duplicate
     * tabs. The tab of the current type starts selected.
     */
    private void initTopData(ViewTopHolder viewTopHolder) {
        viewTopHolder.fenlei_layout.removeAllViews();
        final IndicatorView near = new IndicatorView(mContext);
        near.setPadding(DpPxUtils.dip2px(mContext, 20), 0, DpPxUtils.dip2px(mContext, 20), 0);
        near.setText("附近商家");
        near.setTextSize(14);
        near.setSelected("501".equals(type));
        near.setGravity(Gravity.CENTER);
        // Both tabs share this one params object: width wraps the text and height is 45dp.
        ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DpPxUtils.dip2px(mContext, 45));
        near.setLayoutParams(mLayoutParams);
        viewTopHolder.fenlei_layout.addView(near);
        final IndicatorView buy = new IndicatorView(mContext);
        buy.setPadding(DpPxUtils.dip2px(mContext, 20), 0, DpPxUtils.dip2px(mContext, 20), 0);
        buy.setText("零元购");
        buy.setTextSize(14);
        buy.setSelected("301".equals(type));
        buy.setGravity(Gravity.CENTER);
        buy.setLayoutParams(mLayoutParams);
        viewTopHolder.fenlei_layout.addView(buy);
        viewTopHolder.fenlei_layout.setVisibility(View.VISIBLE);
        near.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected returns early, so the listener fires
                // only on a real change.
                if (near.isSelected()) {
                    return;
                }
                near.setSelected(true);
                buy.setSelected(false);
                // type is set before the listener is called, so getItemViewType already returns
                // the new kind when the listener's owner refreshes.
                type = "501";
                mOnCatoSelectedListener.onSelected(type);
            }
        });

        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buy.isSelected()) {
                    return;
                }
                near.setSelected(false);
                buy.setSelected(true);
                type = "301";
                mOnCatoSelectedListener.onSelected(type);
            }
        });
    }

    private void initShopViewHolder(ShopBean bean, ShopViewHolder holder) {
        // The logo is center-cropped; a null URL shows the fallback image and a failed load shows
        // the failure image.
        Glide.with(mContext)
                .load(bean.logo)
                .transform(new CenterCrop())
                .placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                .fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                .error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img))
                .into(holder.goodsLogo);
        holder.goodsTitle.setText(bean.title);
        holder.goodsStar.setText(bean.score);
        holder.goodsDis.setText("距您" + bean.distance);
        // score must be text that parses as a float; null or non-numeric text throws while the row
        // binds.
        holder.starView.setPercent(Float.parseFloat(bean.score));
        // selfRebate goes through Integer.parseInt, so it must be integer text, or a
        // NumberFormatException is thrown during binding.
        holder.distributionView.setContent(bean.subRebate + "%补贴值", bean.selfRebate + "%贡献值", Integer.parseInt(bean.selfRebate) + bean.subRebate + "%");
    }

    private void initGoodsViewHolder(ZeroValueGoodsBean bean, GoodsViewHolder holder) {
        // The image is decoded at half the screen width in both directions; for example, a 1080 px
        // screen gives 540 by 540.
        int width = ScreenTools.instance(mContext).getScreenWidth() / 2;
        // Images are kept in the disk cache as transformed results only and skip the memory cache;
        // the corner radius is 10dp.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(10)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true)
                .override(width, width)
                .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(mContext).dip2px(10)));
        Glide.with(mContext)
                .load(bean.thumb)
                .apply(options)
                .override(width, width)
                .placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                .fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                .error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img))
                .into(holder.goodsLogo);
        holder.goodsTitle.setText(bean.title);
        holder.goodsDesc.setText(bean.desc);
        holder.goodsPrice.setText("￥" + bean.zkFinalPrice);
        holder.tvManCount.setText(bean.unityTitle);
        // The Gson round trip copies the bean's serialized fields into a HashMap keyed by field
        // name, and a raw map gets numbers back as Double. A null type becomes 0, which opens the
        // Taobao route.
        holder.itemView.setOnClickListener(new MyListItemClick(new Gson().fromJson(new Gson().toJson(bean), HashMap.class), bean.type == null ? 0 : bean.type));
    }
}
