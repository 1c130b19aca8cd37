/*
 * Lays out picture thumbnails loaded with Glide in rows of three square cells with a 4dp gap; a
 * single picture is drawn as one larger square two thirds of the width. setUrlList rebuilds the
 * child image views and must run before setData, which only attaches tap handlers to children that
 * already exist. setIsShowAll only affects the next setUrlList call. The layout hides itself when
 * there are no pictures.
 */
package com.by.yuquan.app.base.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.shopinfo.ShopInfoBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pictures in a grid of three columns: up to nine, or all of them when isShowAll; one picture
 * alone is shown larger. With the goods items of the pictures (setData) a picture opens its goods.
 */
public class MyNineGridLayout extends ViewGroup {

    private static final int COLUMNS = 3;
    private static final int MAX = 9;

    private final int gap;
    private boolean isShowAll;
    private ArrayList<String> urlList = new ArrayList<>();

    public MyNineGridLayout(Context context) {
        this(context, null);
    }

    public MyNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp converted to pixels, e.g. 12px at density 3.
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    public void setUrlList(ArrayList<String> urlList) {
        this.urlList = urlList == null ? new ArrayList<String>() : urlList;
        removeAllViews();
        // Without isShowAll a list of 12 URLs yields 9 images, though the list itself is kept
        // whole.
        int count = isShowAll ? this.urlList.size() : Math.min(MAX, this.urlList.size());
        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(this.urlList.get(i))
                    .placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(image);
            addView(image);
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
    }

    /** The goods items of the pictures, in the same order: a tap on a picture opens its goods page. */
    public void setData(ArrayList data) {
        // Stops at the shorter of the children and the data, so extra items or extra pictures are
        // ignored. Each item is expected to be a HashMap.
        for (int i = 0; i < getChildCount() && i < data.size(); i++) {
            final HashMap good = (HashMap) data.get(i);
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopInfoBaseActivity.start(getContext(), good);
                }
            });
        }
    }

    private int cell(int width) {
        // For width 1080 and gap 12, two or more pictures give (1080 - 24) / 3 = 352px cells; one
        // picture gives 1080 * 2 / 3 = 720px.
        return getChildCount() == 1 ? width * 2 / 3 : (width - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cell(width);
        // Rounds up: 4 pictures need (4 + 2) / 3 = 2 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // Height is the rows of cells plus the gaps between them, e.g. 2 rows of 352px with a 12px
        // gap give 716px; no children give 0.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cell(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = (i % COLUMNS) * (cell + gap);
            int top = (i / COLUMNS) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
