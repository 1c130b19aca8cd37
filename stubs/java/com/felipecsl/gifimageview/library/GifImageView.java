// Stand-in for com.felipecsl.gifimageview.library.GifImageView (a GIF view library no registry serves).
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that plays the GIF it is given: once startAnimation ran, an animated drawable set
 * on it (Glide's GIF drawable) runs through its frames.
 */
public class GifImageView extends ImageView {

    private boolean animating;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        animating = true;
        start(getDrawable());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (animating) {
            start(drawable);
        }
    }

    private static void start(Drawable drawable) {
        if (drawable instanceof Animatable && !((Animatable) drawable).isRunning()) {
            ((Animatable) drawable).start();
        }
    }
}
