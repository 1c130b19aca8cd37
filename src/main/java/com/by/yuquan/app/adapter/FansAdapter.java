/*
 * Binds one fan map per row of a RecyclerView. The adapter keeps the screen's list object itself,
 * and getItemCount and each bind read that list as it stands, so the screen's changes show once it
 * notifies. Every field is read through value, which turns missing keys into "" and other values
 * into their text. A tap passes the row's own map to the listener, if one is set.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.base.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of a fans list, one team member each: avatar, nickname (else the phone), level, phone, the
 * day they joined, and their earnings, orders and fans. The list is the screen's own, which it
 * changes and notifies.
 */
public class FansAdapter extends RecyclerView.Adapter<FansAdapter.ViewHolder> {

    /**
     * Receives the same map the row was bound from, not a copy.
     */
    public interface OnItemClickListener {
        void onItemClick(HashMap<String, String> fan);
    }

    private final Context context;
    /**
     * The same list object the screen holds, so any change the screen makes needs a notify call
     * before rows match it.
     */
    private final ArrayList<HashMap<String, String>> list;
    private OnItemClickListener onItemClickListener;

    public FansAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fans, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HashMap<String, String> fan = list.get(position);
        String nickname = value(fan, "nickname");
        // A missing or empty nickname shows the phone number instead.
        holder.name.setText(TextUtils.isEmpty(nickname) ? value(fan, "mobile") : nickname);
        // A missing level leaves just "LV".
        holder.level.setText("LV" + value(fan, "lv"));
        holder.mobile.setText(value(fan, "mobile"));
        // created_at must be whole-number text. A missing value gives "", which fails to parse and
        // leaves the date line blank.
        try {
            holder.time.setText("注册时间：" + DateUtils.longToString(Long.parseLong(value(fan, "created_at")), "yyyy-MM-dd"));
        } catch (NumberFormatException e) {
            holder.time.setText("");
        }
        // Missing figures show as empty text after their labels, for example "订单 " with nothing
        // after it.
        holder.figures.setText("总赚 ￥" + value(fan, "money") + "    订单 " + value(fan, "order_num") + "    粉丝 " + value(fan, "fans_num"));
        // Cropped to a circle. userlogo shows when the avatar fails to load.
        Glide.with(context).load(value(fan, "avatar")).apply(RequestOptions.circleCropTransform())
                .error(R.mipmap.userlogo).fallback(R.mipmap.userlogo).into(holder.avatar);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after rows were bound still receives
                // taps.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(fan);
                }
            }
        });
    }

    /** A row's value as text (the server's numbers too); a missing one is "". */
    private static String value(HashMap fan, String key) {
        // A number 12 from the server comes back as "12", and a missing key comes back as "".
        Object value = fan.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks each view up once per inflated row, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name, level, mobile, time, figures;

        ViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.fans_avatar);
            name = view.findViewById(R.id.fans_name);
            level = view.findViewById(R.id.fans_level);
            mobile = view.findViewById(R.id.fans_mobile);
            time = view.findViewById(R.id.fans_time);
            figures = view.findViewById(R.id.fans_figures);
        }
    }
}
