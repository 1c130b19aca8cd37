package com.by.yuquan.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.by.yuquan.app.base.utils.ToastUtils;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the page a config entry points at. Each entry (a footer tab, a menu row) carries a
 * "link"; the route table maps that link to the screen's class, and the entry's other values
 * travel as String extras.
 */
public class ActivityManager {

    private static ActivityManager instance;
    private final HashMap<String, Class<?>> routes = new HashMap<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void startActivity(Context context, LinkedTreeMap map) {
        Class<?> target = routes.get(String.valueOf(map.get("link")));
        if (target == null || !Activity.class.isAssignableFrom(target)) {
            ToastUtils.showCenter(context, "该功能暂未开放");
            return;
        }
        Intent intent = new Intent(context, target);
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            intent.putExtra(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        context.startActivity(intent);
    }
}
