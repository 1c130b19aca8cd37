package com.by.yuquan.app.service;

import android.content.Context;
import android.net.Uri;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Goods: channels, lists, details, the material feed and sharing.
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

    /**
     * One page (from 1) of the goods whose title has the keyword, on a platform ("1" Taobao, "2" JD,
     * "3" Pinduoduo), in a sort order: "" composite, or "rate", "price" (after coupon), "sales"
     * with "_desc" / "_asc".
     */
    public void searchGoods(int page, String keyword, String type, String sort, OnLoadListener<HashMap> listener) {
        post("/api/goods/search", params("page", String.valueOf(page), "keyword", keyword, "type", type, "sort", sort), true, listener);
    }

    /** A goods item with its pictures, shop, detail page and whether the user keeps it. */
    public void getGoodsDetail(String goodsId, OnLoadListener<HashMap> listener) {
        post("/api/goods/detail", params("goods_id", goodsId), true, listener);
    }

    /** The reviews of a goods item and its shop's scores. */
    public void getGoodsEvaluate(String goodsId, OnLoadListener<HashMap> listener) {
        post("/api/goods/evaluate", params("goods_id", goodsId), true, listener);
    }

    /** Adds the goods item to the signed-in user's favourites, or takes it out. */
    public void collectGoods(String goodsId, boolean collect, OnLoadListener<HashMap> listener) {
        post("/api/goods/collect", params("goods_id", goodsId, "status", collect ? "1" : "0"), true, listener);
    }

    /** One page (from 1) of the material feed's posts of a tab type ("1" goods posts, "2" promotion material). */
    public void getMaterialList(int page, String type, OnLoadListener<HashMap> listener) {
        post("/api/material/list", params("page", String.valueOf(page), "type", type), true, listener);
    }

    /** What sharing the goods item takes for the signed-in user: Taobao code, coupon link, download link. */
    public void getShareInfo(String goodsId, OnLoadListener<HashMap> listener) {
        post("/api/goods/share_info", params("goods_id", goodsId), true, listener);
    }

    /**
     * The address of the goods item's share picture, which the server draws from these values
     * (picture, title, prices, sales, a QR code of the user's coupon link and the Taobao code when
     * given); nothing is sent here.
     */
    public String getShareIamge(String goodsId, String couponUrl, String fromId, String title, String imgUrl, String couponMoney,
                                String couponPrice, String zkFinalPrice, String userId, String tkl, String volume) {
        return Uri.parse(Url.getInstance().BASEURL + "/api/goods/share_image").buildUpon()
                .appendQueryParameter("goods_id", goodsId).appendQueryParameter("coupon_url", couponUrl)
                .appendQueryParameter("from_id", fromId).appendQueryParameter("title", title)
                .appendQueryParameter("img_url", imgUrl).appendQueryParameter("coupon_money", couponMoney)
                .appendQueryParameter("coupon_price", couponPrice).appendQueryParameter("zk_final_price", zkFinalPrice)
                .appendQueryParameter("uid", userId).appendQueryParameter("tkl", tkl)
                .appendQueryParameter("volume", volume).build().toString();
    }
}
