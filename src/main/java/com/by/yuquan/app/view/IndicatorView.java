package com.by.yuquan.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.by.yuquan.base.DpPxUtils;

/**
 * Tab label that darkens its text and draws a rounded bar under itself when selected.
 */
public class IndicatorView extends AppCompatTextView {

    private Paint paint = new Paint();
    private int dp10 = 0;
    private int dp2 = 0;
    private int dp1 = 0;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initStyle();
    }

    private void initStyle() {
        // Despite the names, dp2 is 3dp, dp10 is six times that and dp1 is half of it, rounded
        // down. At density 2 they are 6, 36 and 3.
        dp2 = DpPxUtils.dip2px(getContext(),3);
        dp10 = dp2 * 6;
        dp1 = dp2 / 2;
        setTextColor(Color.parseColor("#4e4e4e"));
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#3c9cfe"));
        // Adds 3*dp2 of bottom padding to hold the bar. A later setPadding call replaces this.
        setPadding(getPaddingLeft(),getPaddingTop(),getPaddingRight(),getPaddingBottom()+dp2*3);
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            setTextColor(Color.parseColor("#222222"));
        } else {
            setTextColor(Color.parseColor("#4e4e4e"));
        }
        super.setSelected(selected);
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);

        if (isSelected()) {
            int width = getWidth();
            int height = getHeight();
            int left = (width - dp10) / 2;
            // The bar is dp2 tall, with 2*dp2 of padding left below it.
            int top = height - dp2 * 3;
            canvas.drawRoundRect(left, top, left + dp10, top + dp2, dp1, dp1, paint);
        }
    }
}
