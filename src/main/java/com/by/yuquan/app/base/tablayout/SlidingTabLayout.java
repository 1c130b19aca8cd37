/*
 * Builds a row of equal-width title TextViews from a ViewPager's adapter and keeps the highlighted
 * title in step with the pager. setViewPager must be called after the pager has its adapter. Only
 * setViewPager builds the titles, so they reflect the adapter's count at that moment.
 */
package com.by.yuquan.app.base.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tab row of a ViewPager: one title per page, from the adapter's page titles. A tap shows
 * that page; the current page's title is red.
 */
public class SlidingTabLayout extends LinearLayout {

    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        removeAllViews();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            final int page = i;
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(viewPager.getAdapter().getPageTitle(i));
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SlidingTabLayout.this.viewPager.setCurrentItem(page);
                }
            });
            // Width 0 with weight 1 shares the row evenly among all titles.
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Swipes as well as taps end here, so the highlight follows the page whichever way it
        // changed.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Highlights the starting page once, since onPageSelected only fires on later changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getTitleView(i).setTextColor(i == position ? Color.parseColor("#D92121") : Color.parseColor("#FF333333"));
        }
    }

    public TextView getTitleView(int tab) {
        return (TextView) getChildAt(tab);
    }
}
