/*
 * Lays out three kinds of child: the content, which is the first child that is neither header nor
 * footer, the header above it and the footer below it. offset is the one value that touch handling
 * and layout share: a drag sets it to half the finger's travel, onLayout shifts header and content
 * down by it, and a release either holds it at the header's height while refreshing or resets it
 * to zero. The listener hears the pull distance, each change in whether a release would refresh,
 * and the start of a refresh.
 */
package com.by.yuquan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh around one content view: pulling down while the content is at its top reveals
 * the header view; letting go past the header's height starts a refresh, which lasts until
 * setRefreshing(false). The footer view waits below the content.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    /**
     * Halves the finger's travel: a 200 px move gives an offset of 100.
     */
    private static final float DRAG_RATE = 0.5f;

    private View target;
    private View headerView;
    private View footerView;
    private OnPullRefreshListener listener;
    /**
     * When false, the content stays in place and the header slides down over it.
     */
    private boolean targetScrollWithLayout = true;
    private boolean refreshing;
    /**
     * Whether offset has reached the header's height, so that a release would start a refresh.
     */
    private boolean pullEnable;
    private boolean dragging;
    /**
     * The smallest downward move that counts as a pull rather than a tap.
     */
    private final int touchSlop;
    private float downY;
    /**
     * The current downward shift of header and content, in pixels.
     */
    private int offset;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }

    public void setHeaderView(View view) {
        // Any previous header is removed first, so only one header child exists.
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = view;
        addView(view);
    }

    public void setFooterView(View view) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = view;
        addView(view);
    }

    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        this.targetScrollWithLayout = targetScrollWithLayout;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // While refreshing, the header stays fully shown: with a 120 px header, offset stays 120;
        // an unmeasured header gives 0.
        offset = refreshing && headerView != null ? headerView.getMeasuredHeight() : 0;
        requestLayout();
    }

    private View target() {
        // Once found, the content view is kept even if the children change later.
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == target()) {
                // The content fills the layout exactly; header and footer take the full width and
                // their own height, up to the layout's height.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = target();
        if (content != null) {
            // Content follows the pull only when targetScrollWithLayout is set.
            int top = targetScrollWithLayout ? offset : 0;
            content.layout(0, top, width, top + height);
        }
        if (headerView != null) {
            // The header's bottom edge sits at offset: at 0 it is just above the top, and at 60 a
            // 120 px header shows its lower half.
            headerView.layout(0, offset - headerView.getMeasuredHeight(), width, offset);
        }
        if (footerView != null) {
            // The footer starts at the layout's bottom edge, outside the visible area.
            footerView.layout(0, height, width, height + footerView.getMeasuredHeight());
        }
    }

    /** Whether a drag should move the content rather than start a pull. */
    protected boolean canChildScrollUp() {
        // canScrollVertically(-1) is true while the content is not at its top, and then drags
        // scroll the content instead of pulling.
        return target() != null && target().canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No interception while refreshing or while the content can still scroll up.
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move beyond the touch slop starts a pull; upward drags stay with
                // the content.
                if (ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                dragging = false;
        }
        // Returning true takes the gesture from the child, and the following events reach
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Claiming the down event makes later moves arrive here when no child took the
                // touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Travel is measured from the down point, and moving back above it clamps to 0: a
                // 300 px downward move gives offset 150.
                offset = Math.max(0, (int) ((ev.getY() - downY) * DRAG_RATE));
                if (listener != null) {
                    listener.onPullDistance(offset);
                    // The listener hears only when the threshold is crossed, in either direction,
                    // not on every move.
                    boolean enable = headerView != null && offset >= headerView.getMeasuredHeight();
                    if (enable != pullEnable) {
                        pullEnable = enable;
                        listener.onPullEnable(enable);
                    }
                }
                // A new layout pass moves header and content to the new offset.
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A release past the threshold starts a refresh and holds the header; any other
                // release snaps back to zero with no animation.
                if (pullEnable) {
                    pullEnable = false;
                    // Refreshing is set before onRefresh, so the listener may call
                    // setRefreshing(false) from inside it.
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    setRefreshing(false);
                }
                return true;
        }
        return false;
    }
}
