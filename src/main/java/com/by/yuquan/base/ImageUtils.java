package com.by.yuquan.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.by.yuquan.base.greendao.entity.DbManager;
import com.by.yuquan.base.greendao.entity.DownImageTable;
import com.youquanyun.app.greendao.DownImageTableDao;

import java.util.List;

/**
 * Image helpers, and the server-chosen default, failure, no-data and loading images that the
 * splash screen stores (by file name) in DownImageTable; the app's own image stands in for one
 * that is not stored.
 */
public class ImageUtils {

    public static Drawable getDefault_img(Context context, int resId) {
        return stored(context, "default_img.png", resId);
    }

    public static Drawable getFailure_img(Context context, int resId) {
        return stored(context, "failure_img.png", resId);
    }

    public static Drawable getNodata_img(Context context, int resId) {
        return stored(context, "nodata_img.png", resId);
    }

    /** The stored loading GIF's bytes, or null. */
    public static byte[] getLoading_img(Context context) {
        DownImageTable row = row(context, "loading_gif.gif");
        return row == null ? null : row.getFileByte();
    }

    private static Drawable stored(Context context, String name, int resId) {
        DownImageTable row = row(context, name);
        if (row != null && row.getFileByte() != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(row.getFileByte(), 0, row.getFileByte().length);
            if (bitmap != null) {
                return new BitmapDrawable(context.getResources(), bitmap);
            }
        }
        return ContextCompat.getDrawable(context, resId);
    }

    private static DownImageTable row(Context context, String name) {
        List<DownImageTable> rows = DbManager.getInstance(context).getDaoSession().getDownImageTableDao().queryBuilder()
                .where(DownImageTableDao.Properties.FileName.eq(context.getPackageName() + name)).list();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Shows a large drawable without holding it at full colour depth: it is decoded as RGB_565.
     */
    public static void setBigImgBackground(Context context, ImageView imageView, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
        imageView.setImageBitmap(bitmap);
    }
}
