package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.base.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The home page's header block: the first home slide (AppApplication.HOME_SLIDES_DATA) over
 * the goods list. One block per item of the list handed in.
 */
public class HomeIndexFragmentAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final ArrayList list;

    public HomeIndexFragmentAdapter2(Context context, ArrayList list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView banner = holder.itemView.findViewById(R.id.home_banner);
        HashMap slides = AppApplication.HOME_SLIDES_DATA;
        Object list = slides == null ? null : slides.get("list");
        if (list instanceof ArrayList && !((ArrayList) list).isEmpty()) {
            String img = String.valueOf(((Map) ((ArrayList) list).get(0)).get("img"));
            Glide.with(context).load(img.startsWith("http") ? img : Url.getInstance().BASEURL + img)
                    .placeholder(R.mipmap.default_img).into(banner);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
