/*
 * Every call opens the same private file "share_data" through the application context, so any
 * Context reaches the same entries.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store. The type of the default value passed to get, or of the value passed
 * to put, selects how the entry is stored: Boolean, Long, Integer, Float or String.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Every other value, null included, is stored as text: null becomes the string "null",
            // which UserInfoUtils reads back as "".
            editor.putString(key, String.valueOf(object));
        }
        // apply updates the in-memory values at once, so a following get sees them, and writes to
        // disk in the background.
        editor.apply();
    }

    /**
     * The default must have the type the key was stored with; reading an Integer entry with a Long
     * default makes SharedPreferences throw ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // A null default or any other type reads a string, and a missing key with a null default
        // gives null.
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
