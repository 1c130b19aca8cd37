// Stand-in for Alibaba's trade SDK affiliate parameters (the Taobao shopping service cannot be had here).
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
    }
}
