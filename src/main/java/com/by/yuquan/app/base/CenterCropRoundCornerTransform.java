/*
 * A Glide transformation that first centre-crops the bitmap to the requested size and then rounds
 * its corners. equals, hashCode and the disk cache key all include radius. Two transforms with the
 * same radius therefore share cached results, and transforms with different radii are cached
 * apart.
 */
package com.by.yuquan.app.base;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crop to the target size, then round the corners by a radius in
 * pixels.
 */
public class CenterCropRoundCornerTransform extends BitmapTransformation {

    private static final String ID = "com.by.yuquan.app.base.CenterCropRoundCornerTransform";
    private final int radius;

    public CenterCropRoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Rounding runs after cropping, so the corners fall on the final size. A 200×100 bitmap
        // sent to 100×100 keeps scale 1 and is cut to its middle 100 pixels of width before the
        // corners are rounded.
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRoundCornerTransform && ((CenterCropRoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Mixes in radius, in agreement with equals, so equal transforms give equal hashes.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Radius 8 writes the ID followed by "8" as UTF-8, which keeps disk entries for other
        // radii apart.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
