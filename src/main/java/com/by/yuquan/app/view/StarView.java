/*
 * Draws a row of five stars for a rating. Gray stars fill the row and are overlaid from the left
 * with red stars clipped at a width derived from percent, which counts stars, so 2.5 fills two and
 * a half. Each star takes its bitmap width plus pad, with pad/2 of margin at the edges, and the
 * view's size is set by the gray bitmap whatever the measure specs say. setPercent stores the
 * value and schedules a redraw.
 */
package com.by.yuquan.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.by.yuquan.app.R;

public class StarView extends View {

    private Paint paint = new Paint();
    private Bitmap grayStar;
    private Bitmap redStar;
    private int pad;
    private float percent = 0;
    private RectF rect = new RectF();

    public StarView(Context context) {
        super(context);
        initView();
    }

    public StarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public StarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        grayStar = BitmapFactory.decodeResource(getResources(), R.mipmap.star_gray);
        redStar = BitmapFactory.decodeResource(getResources(), R.mipmap.star_red);
        // Spacing is a quarter of the star width; a 40 px star gives pad 10 and a view 250 px wide
        // and 50 px tall.
        pad = grayStar.getWidth() / 4;

        paint.setDither(true);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(5 * grayStar.getWidth() + 5 * pad, grayStar.getHeight() + pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float posX = pad / 2;
        float posY = pad / 2;
        float clipWidth = getClipWidth();

        // Gray stars are drawn only to the right of the clip width and red ones only to its left,
        // so the two rows never overlap.
        rect.set(clipWidth, 0, getWidth(), getHeight());
        canvas.save();
        canvas.clipRect(rect);
        for (int i = 0; i < 5; i++) {
            canvas.drawBitmap(grayStar, posX, posY, paint);
            posX += (grayStar.getWidth() + pad);
        }
        canvas.restore();

        canvas.save();
        posX = pad / 2;
        rect.set(0, 0, clipWidth, getHeight());
        canvas.clipRect(rect);
        for (int i = 0; i < 5; i++) {
            canvas.drawBitmap(redStar, posX, posY, paint);
            posX += (grayStar.getWidth() + pad);
        }
        canvas.restore();
    }

    private float getClipWidth() {
        // Each whole star covers one slot of width plus pad, and the fraction covers that share of
        // the next star's bitmap only, not its gap. With width 40, pad 10 and percent 2.5: 5 +
        // 2*50 + 0.5*40 = 125, the middle of the third star, which spans 105 to 145.
        int full = (int) percent;
        float partial = (percent - full);
        return pad / 2 + full * (grayStar.getWidth() + pad) + partial * grayStar.getWidth();
    }

    public void setPercent(float number){
        this.percent = number;
        // postInvalidate lets this be called from a non-UI thread; no relayout is needed because
        // the size does not depend on percent.
        postInvalidate();
    }

}
