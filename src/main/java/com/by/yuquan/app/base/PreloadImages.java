package com.by.yuquan.app.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.base.Url;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Warms Glide's disk cache with the pictures of the config the splash screen loads, so the pages
 * show them without waiting for the network. Each method walks one part of the config and
 * preloads every image address in it (relative paths are on BASEURL).
 */
public class PreloadImages {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PreloadImages(Context context) {
        this.context = context.getApplicationContext();
    }

    public void proloadHomeImg() {
        preload(AppApplication.HOMEN_CONTENT, AppApplication.HOMEN_CHILD_CONTENT, AppApplication.FOOTERDATA);
    }

    public void proloadHomeChannal() {
        preload(AppApplication.HOME_CHANNER);
    }

    public void proloadMyselfImg() {
        preload(AppApplication.MYSELFTCONFIG);
    }

    public void preloadSuperSearch() {
        preload(AppApplication.SUPERSEARCH_DATA);
    }

    public void preloadMaterial() {
        preload(AppApplication.MATERIAL_TOP_DATA);
    }

    public void proloadSuperImg() {
        preload(AppApplication.SUPER_CONFIG_TOP);
    }

    private void preload(Object... configs) {
        final List<String> urls = new ArrayList<>();
        for (Object config : configs) {
            collect(config, urls);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (String url : urls) {
                    // Into the disk cache, by a request that stays: Glide 4.9 can fail to clear a
                    // preload that joined a load of the same picture as that load ended.
                    Glide.with(context).downloadOnly().load(url).submit();
                }
            }
        });
    }

    private void collect(Object value, List<String> urls) {
        if (value instanceof Map) {
            value = ((Map) value).values();
        }
        if (value instanceof Collection) {
            for (Object item : new ArrayList<Object>((Collection) value)) {
                collect(item, urls);
            }
        } else if (value instanceof String && ((String) value).matches("(?i).+\\.(png|jpe?g|gif|webp)")) {
            String url = (String) value;
            urls.add(url.startsWith("http") ? url : Url.getInstance().BASEURL + url);
        }
    }
}
