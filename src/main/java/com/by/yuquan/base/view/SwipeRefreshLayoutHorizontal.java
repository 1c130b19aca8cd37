/*
 * Leaves a gesture to the content once it has moved further sideways than up or down, and
 * otherwise keeps the parent's pull-to-refresh handling.
 */
package com.by.yuquan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pull-to-refresh that leaves sideways drags to its content (pages swiped in a ViewPager).
 */
public class SwipeRefreshLayoutHorizontal extends SuperSwipeRefreshLayout {

    private float startX, startY;

    public SwipeRefreshLayoutHorizontal(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - startX) > Math.abs(ev.getY() - startY)) {
            // Not intercepting hands this move to the child. A tie, such as 10 px across and 10 px
            // down, still goes to the parent.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
