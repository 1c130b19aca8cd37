// Stand-in for Alibaba's trade SDK display options (the Taobao shopping service cannot be had here).
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    private OpenType openType = OpenType.Auto;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }
}
