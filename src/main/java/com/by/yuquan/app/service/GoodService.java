package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Goods: channels, lists and details.
 */
public class GoodService extends BaseService {

    private static GoodService instance;

    private GoodService(Context context) {
        super(context);
    }

    public static synchronized GoodService getInstance(Context context) {
        if (instance == null) {
            instance = new GoodService(context);
        }
        return instance;
    }

    /** The goods channels (tabs) of a page type. */
    public void getGoodChannel(String type, OnLoadListener<HashMap> listener) {
        post("/api/goods/channel", params("type", type), true, listener);
    }

    /**
     * One page (from 1) of the goods list of a type ("601" score goods, "401" offline goods, "301"
     * zero-price goods, "0" the featured home goods).
     */
    public void getGoodsList(int page, String type, OnLoadListener<HashMap> listener) {
        post("/api/goods/list", params("page", String.valueOf(page), "type", type), true, listener);
    }

    /** One page (from 1) of the shops of a type ("501"), nearest to lat/lng first. */
    public void getGoodsListWithLocation(int page, String type, String lat, String lng, OnLoadListener<HashMap> listener) {
        post("/api/goods/nearby", params("page", String.valueOf(page), "type", type, "lat", lat, "lng", lng), true, listener);
    }
}
