/*
 * Builds a ViewPager that fills the frame and a counter label pinned to its bottom-right corner.
 * setImages copies the addresses, installs a fresh adapter and resets the counter, and each page
 * change then updates the label. The pages are plain ImageViews loaded by Glide, which the pager
 * creates and removes as it scrolls.
 */
package com.by.yuquan.app.base.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An image carousel: the pictures side by side, swiped through, with "n/m" in the corner.
 */
public class Banner extends FrameLayout {

    private final ViewPager pager;
    private final TextView indicator;
    private final List<String> images = new ArrayList<>();

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // The pager is added first, so the indicator added after it draws on top.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setBackgroundColor(0x66000000);
        // Padding and margins here are raw pixels, not dp.
        indicator.setPadding(20, 4, 20, 4);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        lp.setMargins(0, 0, 30, 30);
        addView(indicator, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    /** Shows these pictures (addresses) from the first. */
    public void setImages(List<String> urls) {
        images.clear();
        images.addAll(urls);
        // A new adapter on each call makes the pager rebuild its pages from the new list.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so an identity check is
                // enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(container.getContext()).load(images.get(position))
                        .placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Sets the label for the first page right away; later page changes arrive through the
        // listener.
        showIndicator(0);
    }

    private void showIndicator(int position) {
        // The label shows only with two or more pictures. With three pictures, page index 1 reads
        // "2/3".
        indicator.setVisibility(images.size() > 1 ? VISIBLE : GONE);
        indicator.setText((position + 1) + "/" + images.size());
    }
}
