package com.by.yuquan.app.myselft.profit;

import com.by.yuquan.app.R;

/**
 * 我的收益, the other style: the same figures and actions, the platform rows and periods above the
 * account figures.
 */
public class ProfitMainActivity1 extends ProfitMainActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_profit_main1;
    }
}
