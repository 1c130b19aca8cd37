// Stand-in for Alibaba's trade SDK open modes (the Taobao shopping service cannot be had here).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native
}
