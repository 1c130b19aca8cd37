/*
 * Converts dp and sp to whole pixels; adding 0.5 before the cast rounds to nearest, so 10 dp at
 * density 2.75 gives 28.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.content.res.Resources;

public class DpPxUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
