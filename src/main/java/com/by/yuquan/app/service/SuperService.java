/*
 * Gives the brand page its data: one lazily made SuperService per process, built on BaseService,
 * posts the brand request and hands the reply to the caller's listener.
 */
package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The super-rebate pages: brands.
 */
public class SuperService extends BaseService {

    private static SuperService instance;

    private SuperService(Context context) {
        super(context);
    }

    /**
     * Synchronized so concurrent first calls make one instance; the contexts of later calls go
     * unused.
     */
    public static synchronized SuperService getInstance(Context context) {
        if (instance == null) {
            instance = new SuperService(context);
        }
        return instance;
    }

    /** Every brand of the brand page. */
    public void getBrandListAll(OnLoadListener<HashMap> listener) {
        post("/api/super/brand_all", params(), true, listener);
    }
}
