package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The app's configuration: pages, menus, images, search guide, material, slides, version.
 */
public class ConfigService extends BaseService {

    private static ConfigService instance;

    private ConfigService(Context context) {
        super(context);
    }

    public static synchronized ConfigService getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigService(context);
        }
        return instance;
    }

    /** Page config of a type ("1" home and footer, "2" mine menu, "7" super-rebate top). */
    public void getAppConfig(String type, OnLoadListener<HashMap> listener) {
        post("/api/config/app", params("type", type), false, listener);
    }

    public void get_search_guide_info(OnLoadListener<HashMap> listener) {
        post("/api/config/search_guide", params(), true, listener);
    }

    /** A named setting group ("program-config", "user-config", "img-config"). */
    public void getConfig(String key, OnLoadListener<HashMap> listener) {
        post("/api/config/get", params("key", key), true, listener);
    }

    public void getMaterialConfig(OnLoadListener<HashMap> listener) {
        post("/api/config/material", params(), true, listener);
    }

    public void getHomeSlides(OnLoadListener<HashMap> listener) {
        post("/api/config/home_slides", params(), false, listener);
    }

    /** The background picture of the goods page's coupon strip. */
    public void user_applingquan(OnLoadListener<HashMap> listener) {
        post("/api/config/lingquan_bg", params(), true, listener);
    }

    /** The newest version for this one: code 0 with its details, or 201 when there is none. */
    public void updateApp(String versionName, OnLoadListener<HashMap> listener) {
        post("/api/app/update", params("version", versionName, "device_type", "1"), false, listener);
    }
}
