/*
 * Holds the picture addresses and a set of selected positions. Each change to the selection
 * redraws the whole list and then runs one optional callback, which ShareUtils.bindSelectRow uses
 * to keep the select-all row in step. Tapping a cell flips its position, and the chosen addresses
 * come back in list order.
 */
package com.by.yuquan.app.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The pictures of a share screen, each with a tick: a tap selects or unselects it.
 */
public class ShareImageAdapter extends RecyclerView.Adapter<ShareImageAdapter.ViewHolder> {
    private final Context context;
    private final List<String> images;
    /**
     * Stores positions, not addresses, so the same address listed twice can be chosen once for
     * each place. The TreeSet keeps them ascending for getSelected.
     */
    private final TreeSet<Integer> selected = new TreeSet<>();
    private Runnable onSelectChanged;

    public ShareImageAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    /** Runs after each change of the selection. */
    public void setOnSelectChanged(Runnable onSelectChanged) {
        this.onSelectChanged = onSelectChanged;
    }

    public void select(int position, boolean select) {
        if (select) {
            selected.add(position);
        } else {
            // Set.remove takes an object, so the boxed position value is removed. Removing one
            // that was never selected changes nothing but still notifies.
            selected.remove(position);
        }
        changed();
    }

    public void selectAll(boolean all) {
        selected.clear();
        // With all false the loop never runs, so the selection ends up empty.
        for (int i = 0; all && i < images.size(); i++) {
            selected.add(i);
        }
        changed();
    }

    public boolean isAllSelected() {
        // An empty list never counts as all selected, so the select-all tick stays off when there
        // is nothing to pick.
        return !images.isEmpty() && selected.size() == images.size();
    }

    /** The selected pictures in the list's order. */
    public ArrayList<String> getSelected() {
        ArrayList<String> urls = new ArrayList<>();
        // The TreeSet walks positions in ascending order: selecting 2 then 0 yields image 0, then
        // image 2.
        for (int position : selected) {
            urls.add(images.get(position));
        }
        return urls;
    }

    private void changed() {
        notifyDataSetChanged();
        if (onSelectChanged != null) {
            onSelectChanged.run();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_share_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Glide.with(context).load(images.get(position)).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(holder.share_img);
        holder.share_img_box.setChecked(selected.contains(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                // Reads the holder's position at tap time, because the position passed to
                // onBindViewHolder can go stale after the list changes.
                select(at, !selected.contains(at));
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView share_img;
        CheckBox share_img_box;

        ViewHolder(View itemView) {
            super(itemView);
            share_img = itemView.findViewById(R.id.share_img);
            share_img_box = itemView.findViewById(R.id.share_img_box);
        }
    }
}
