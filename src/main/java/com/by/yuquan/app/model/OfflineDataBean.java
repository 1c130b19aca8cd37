/*
 * Groups an OfflineGoodsBean list with its goodsList_len and min_id fields.
 */
package com.by.yuquan.app.model;

import java.util.List;

public class OfflineDataBean {
    public String min_id;
    public int goodsList_len;

    public List<OfflineGoodsBean> goodsList;
}
