/*
 * Groups a ZeroValueGoodsBean list and a ShopBean list, each beside its own length field, plus a
 * min_id string.
 */
package com.by.yuquan.app.model;

import java.util.List;

public class DataBean {

    public String min_id;
    public int goodsList_len;

    public List<ZeroValueGoodsBean> goodsList;

    public List<ShopBean> shopList;
    public int shopList_len;

}
