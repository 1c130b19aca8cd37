/*
 * Serves two row kinds chosen by each item's type. getItemViewType gives a Map the goods layout
 * and anything else the header layout, and onBindViewHolder takes the same split. Header rows read
 * HOME_SLIDES_DATA and HOME_CHANNER from AppApplication each time they are bound, so they show the
 * config as it is at bind time. Channel taps and their values go to ActivityManager.startActivity.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.base.Url;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The home page's header block: the first home slide (AppApplication.HOME_SLIDES_DATA) and a row
 * of the home channels (AppApplication.HOME_CHANNER), each opening its link. The placeholder "1"
 * of the list handed in is a header block; any other item is a goods row (a map from the goods
 * list reply).
 */
public class HomeIndexFragmentAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_GOODS = 1;

    private final Context context;
    private final ArrayList list;

    public HomeIndexFragmentAdapter2(Context context, ArrayList list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a Map, such as the placeholder "1", is a header, so the screen
        // decides where headers sit by where it places them in the list.
        return list.get(position) instanceof Map ? TYPE_GOODS : TYPE_HEADER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_GOODS ? R.layout.item_score_goods_info : R.layout.item_home_header;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // A plain anonymous holder, because both row kinds look their views up on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_GOODS) {
            bindGoods(holder.itemView, (Map) list.get(position));
            return;
        }
        ImageView banner = holder.itemView.findViewById(R.id.home_banner);
        HashMap slides = AppApplication.HOME_SLIDES_DATA;
        // This local list shadows the adapter's field. Only the first slide is shown.
        Object list = slides == null ? null : slides.get("list");
        if (list instanceof ArrayList && !((ArrayList) list).isEmpty()) {
            String img = String.valueOf(((Map) ((ArrayList) list).get(0)).get("img"));
            // A relative image path is prefixed with the server's BASEURL, so "/a.png" loads
            // BASEURL followed by "/a.png".
            Glide.with(context).load(img.startsWith("http") ? img : Url.getInstance().BASEURL + img)
                    .placeholder(R.mipmap.default_img).into(banner);
        }
        bindChannels((LinearLayout) holder.itemView.findViewById(R.id.home_channels));
    }

    private void bindChannels(LinearLayout row) {
        // Clearing first keeps a recycled header row from collecting the channels twice.
        row.removeAllViews();
        ArrayList channels = AppApplication.HOME_CHANNER;
        if (channels == null) {
            return;
        }
        for (Object channel : channels) {
            // The channels are plain maps (reply or stored copy); routing takes a LinkedTreeMap.
            final LinkedTreeMap entry = new LinkedTreeMap();
            // Each channel must be a Map, or the cast fails. Copying gives ActivityManager the
            // LinkedTreeMap type it takes.
            entry.putAll((Map) channel);
            TextView name = new TextView(context);
            name.setText(String.valueOf(entry.get("name")));
            name.setGravity(Gravity.CENTER);
            name.setTextColor(context.getResources().getColor(R.color.text_dark));
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ActivityManager routes on the entry's "link" and passes all of its values as
                    // extras.
                    ActivityManager.getInstance().startActivity(context, entry);
                }
            });
            // Zero width with weight 1 splits the row evenly, so four channels get a quarter of it
            // each.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    private void bindGoods(View row, Map goods) {
        Glide.with(context).load(String.valueOf(goods.get("thumb")))
                .placeholder(R.mipmap.default_img).error(R.mipmap.default_img)
                .into((ImageView) row.findViewById(R.id.goodsLogo));
        ((TextView) row.findViewById(R.id.goods_title)).setText(String.valueOf(goods.get("title")));
        ((TextView) row.findViewById(R.id.tv_man_count)).setText(String.valueOf(goods.get("tag_text")));
        ((TextView) row.findViewById(R.id.good_price)).setText("￥" + goods.get("coupon_price"));
        ((TextView) row.findViewById(R.id.tvSold)).setText("已售：" + goods.get("volume"));
    }

    @Override
    public int getItemCount() {
        // The count includes the header placeholders as well as the goods rows.
        return list.size();
    }
}
