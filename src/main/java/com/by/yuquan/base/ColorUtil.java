package com.by.yuquan.base;

import android.graphics.Color;

/**
 * Colours given as text.
 */
public class ColorUtil {

    /** The colour of "#RRGGBB" or "#AARRGGBB"; anything else is black. */
    public static int formtColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }
}
