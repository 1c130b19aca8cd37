// Stand-in for Alibaba's trade SDK result (the Taobao shopping service cannot be had here).
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
