package com.alibaba.baichuan.android.trade.callback;

/**
 * Stand-in for Alibaba's trade SDK: the answer of its start.
 */
public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
