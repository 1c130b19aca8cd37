/*
 * A text tab that shows its selected state by darkening its text and drawing a rounded blue bar,
 * centred horizontally, in bottom padding that the view reserves for it at construction.
 */
package com.by.yuquan.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.by.yuquan.base.DpPxUtils;

public class IndicatorView extends AppCompatTextView {

    private Paint paint = new Paint();
    /**
     * Bar sizes in pixels, all derived from 3dp in initStyle.
     */
    private int barWidth = 0;
    private int barHeight = 0;
    private int barRadius = 0;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initStyle();
    }

    private void initStyle() {
        barHeight = DpPxUtils.dip2px(getContext(),3);
        // The bar is six times as wide as it is tall, and a radius of half its height rounds its
        // ends fully; at 6 px tall it is 36 px wide with radius 3.
        barWidth = barHeight * 6;
        barRadius = barHeight / 2;
        setTextColor(Color.parseColor("#4e4e4e"));
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#3c9cfe"));
        // Adds 3*barHeight of bottom padding to hold the bar. A later setPadding call replaces this.
        setPadding(getPaddingLeft(),getPaddingTop(),getPaddingRight(),getPaddingBottom()+barHeight*3);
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

        // The bar is drawn in the foreground pass, over the content, and only while the view is
        // selected.
        if (isSelected()) {
            int width = getWidth();
            int height = getHeight();
            int left = (width - barWidth) / 2;
            // The bar leaves 2*barHeight of padding below it.
            int top = height - barHeight * 3;
            canvas.drawRoundRect(left, top, left + barWidth, top + barHeight, barRadius, barRadius, paint);
        }
    }
}
