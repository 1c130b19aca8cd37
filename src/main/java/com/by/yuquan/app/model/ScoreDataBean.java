/*
 * Groups a ScoreGoodsBean list with its goodsList_len and min_id fields.
 */
package com.by.yuquan.app.model;

import java.util.List;

public class ScoreDataBean {

    public String min_id;
    public int goodsList_len;

    public List<ScoreGoodsBean> goodsList;

}
