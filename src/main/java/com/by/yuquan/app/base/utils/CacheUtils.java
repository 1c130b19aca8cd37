package com.by.yuquan.app.base.utils;

import android.content.Context;

import com.by.yuquan.app.AppApplication;

import java.io.File;

/**
 * The app's caches.
 */
public class CacheUtils {

    private static CacheUtils instance;

    public static synchronized CacheUtils getInstance() {
        if (instance == null) {
            instance = new CacheUtils();
        }
        return instance;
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
