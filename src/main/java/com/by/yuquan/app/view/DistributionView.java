/*
 * Draws a fixed-shape badge: a yellow fill with a white inner outline, rounded at the top-left and
 * bottom-right corners, with a short label at the left and a value at the right in hColor. Between
 * them sit two white bars stacked vertically, holding subText above pText in vColor. The size
 * comes only from the text sizes and text widths, never from the parent's measure specs. onMeasure
 * computes that size and rebuilds both outline paths, and onDraw only paints what onMeasure left,
 * so a text change must go through setContent to get a new layout pass.
 */
package com.by.yuquan.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.base.DpPxUtils;

public class DistributionView extends View {

    private String leftText = "赠";
    private String rightText = "100%";
    private String pText = "400%贡献值";
    private String subText = "60%补贴值";

    /**
     * Both sizes are replaced in initView by 10dp and 8dp, or by the layout attributes, before any
     * measuring.
     */
    private float textSize = 20;
    private float centerTextSize = 15;

    private int bgColor = Color.parseColor("#ffd703");
    private int hColor = Color.parseColor("#d21700");
    private int vColor = Color.parseColor("#0d0b0d");

    /**
     * Pixel sizes converted from dp at construction: the outline stroke, the gap around and
     * between the white bars, and the horizontal padding of the middle column.
     */
    private int outlineWidth;
    private int dp1;
    private int dp2;

    private Paint paint = new Paint();
    private Paint centerPaint = new Paint();
    private Path path = new Path();
    private Path inPath = new Path();

    public DistributionView(Context context) {
        this(context, null);
    }

    public DistributionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DistributionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DistributionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(attrs, defStyleAttr, defStyleRes);
    }

    private void initView(@Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        textSize = DpPxUtils.dip2px(getContext(),10);
        centerTextSize = DpPxUtils.dip2px(getContext(),8);
        // Only hTextSize, vTextSize, hColor and vColor are read; the texts and the background
        // color have no attribute here.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.DistributionView, defStyleAttr, defStyleRes);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; ++i) {
            int index = typedArray.getIndex(i);
            // getIndex yields only attributes that are present, so the -1 fallbacks are not reached.
            if (index == R.styleable.DistributionView_hTextSize) {
                textSize = typedArray.getDimensionPixelSize(index, -1);
            } else if (index == R.styleable.DistributionView_vTextSize) {
                centerTextSize = typedArray.getDimensionPixelSize(index, -1);
            } else if (index == R.styleable.DistributionView_vColor) {
                vColor = typedArray.getColor(index, vColor);
            } else if (index == R.styleable.DistributionView_hColor) {
                hColor = typedArray.getColor(index, hColor);
            }
        }
        typedArray.recycle();
        outlineWidth = DpPxUtils.dip2px(getContext(),0.8f);
        dp1 = DpPxUtils.dip2px(getContext(),1);
        dp2 = DpPxUtils.dip2px(getContext(),2);

        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        centerPaint.setDither(true);
        centerPaint.setAntiAlias(true);
        centerPaint.setTextSize(centerTextSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height holds two lines of centre text plus padding: dp1 above, between and below the
        // white bars, and dp2 inside them. With dp1=2, dp2=4 and centerTextSize=16 px, height is
        // 32+8+6=46.
        int height = (int) (2 * centerTextSize + 2 * dp2 + 3 * dp1);
        centerPaint.setTextSize(centerTextSize);
        float subMeasure = centerPaint.measureText(subText);
        float pMeasure = centerPaint.measureText(pText);

        // Width is the sum of a height-wide square for leftText, the wider centre text plus dp2 on
        // each side, and rightText with a (height - textSize)/2 margin on each side, the same
        // margin onDraw uses.
        int width = (int) (height + Math.max(subMeasure, pMeasure) + 2 * dp2 + height - textSize + paint.measureText(rightText));

        path.reset();
        // Outline: a straight left edge up from the bottom, a quarter arc over the top-left
        // corner, a square top-right corner, a quarter arc round the bottom-right, then straight
        // back along the bottom to a square bottom-left corner.
        path.moveTo(0, height);
        path.lineTo(0, height / 2f);
        path.arcTo(0, 0, height, height, 180, 90, false);
        path.lineTo(width, 0);
        path.lineTo(width, height / 2);
        path.arcTo(width - height, 0, width, height, 0, 90, false);
        path.lineTo(0, height);
        path.close();

        inPath.reset();
        // The same outline inset by dp1 on every side; it is stroked white over the fill.
        inPath.moveTo(dp1, height - dp1);
        inPath.lineTo(dp1, height / 2f);
        inPath.arcTo(dp1, dp1, height - dp1, height - dp1, 180, 90, false);
        inPath.lineTo(width - dp1, dp1);
        inPath.lineTo(width - dp1, height / 2);
        inPath.arcTo(width - height + dp1, dp1, width - dp1, height - dp1, 0, 90, false);
        inPath.lineTo(dp1, height - dp1);
        inPath.close();

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();

        // The fill relies on the FILL style restored at the text step of the previous draw,
        // because the outline step switches the paint to STROKE.
        paint.setColor(bgColor);
        canvas.drawPath(path, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outlineWidth);
        canvas.drawPath(inPath, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setColor(hColor);
        // leftText is treated as about textSize wide and centred in the height-wide square; the
        // baseline formula centres the text box vertically on height/2.
        float left = (height - textSize) / 2f;
        float bottom = height / 2 - (paint.ascent() + paint.descent()) / 2f;
        canvas.drawText(leftText, left, bottom, paint);
        float rightMeasure = paint.measureText(rightText);
        canvas.drawText(rightText, width - left - rightMeasure, bottom, paint);

        // Same value as left. The white bars start at x=height, just after the left square, and
        // end where the right text's margin begins.
        float cell = (height - textSize) / 2f;
        paint.setColor(Color.WHITE);
        canvas.drawRect(height, dp1, (width - 2 * cell - rightMeasure), height / 2 - dp1 / 2, paint);
        canvas.drawRect(height, height / 2 + dp1 / 2, (width - 2 * cell - rightMeasure), height - dp1, paint);

        centerPaint.setColor(vColor);
        float subSize = centerPaint.measureText(subText);
        float pSize = centerPaint.measureText(pText);
        // The centre column is as wide as the wider text plus dp2 on each side; each text is
        // centred in it, subText on the upper quarter line and pText on the lower.
        float leftSize = Math.max(subSize, pSize) + dp2 * 2;

        float subBottom = height / 4 - (centerPaint.ascent() + centerPaint.descent()) / 2f;
        float pBottom = height * 3 / 4 - (centerPaint.ascent() + centerPaint.descent()) / 2f;
        canvas.drawText(subText, (leftSize - subSize) / 2 + height, subBottom, centerPaint);
        canvas.drawText(pText, (leftSize - pSize) / 2 + height, pBottom, centerPaint);
    }

    public void setContent(String subText, String pText, String rightText) {
        this.subText = subText;
        this.pText = pText;
        this.rightText = rightText;
        // requestLayout re-runs onMeasure, which resizes the view and rebuilds the paths for the
        // new text widths; the texts must be non-null because they are measured.
        this.requestLayout();
        this.invalidate();
    }
}
