package com.by.yuquan.app.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.by.yuquan.app.AppApplication;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;

/**
 * The app's caches: the JSON of loaded pages by key, and the WebView's files.
 */
public class CacheUtils {

    private static CacheUtils instance;

    public static synchronized CacheUtils getInstance() {
        if (instance == null) {
            instance = new CacheUtils();
        }
        return instance;
    }

    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences("cache_data", Context.MODE_PRIVATE);
    }

    /** The JSON stored under the key, or "" when there is none. */
    public String getData(Context context, String key) {
        return store(context).getString(key, "");
    }

    public void setDataJson(Context context, String key, String json) {
        store(context).edit().putString(key, json).apply();
    }

    public void setData(Context context, String key, HashMap data) {
        setDataJson(context, key, new Gson().toJson(data));
    }

    /** The size of the app's cache on disk, as "12.5KB". */
    public String getTotalCacheSize(Context context) {
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        }
        return size < 1024 * 1024 ? String.format("%.1fKB", size / 1024f) : String.format("%.1fMB", size / 1024f / 1024f);
    }

    /** Empties the app's cache on disk and the cached pages. */
    public void clearAllCache(Context context) {
        for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            File[] children = dir == null ? null : dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        store(context).edit().clear().apply();
    }

    private long size(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }

    /**
     * Deletes what WebView keeps on disk (its cache, storage and databases), so that pages load
     * fresh after an update.
     */
    public void clearWebViewCacheData() {
        Context context = AppApplication.instance;
        if (context == null) {
            return;
        }
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        delete(new File(context.getCacheDir(), "webviewCache"));
        delete(new File(context.getCacheDir(), "org.chromium.android_webview"));
        delete(context.getDir("webview", Context.MODE_PRIVATE));
    }

    private void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
