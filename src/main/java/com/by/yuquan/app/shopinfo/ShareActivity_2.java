package com.by.yuquan.app.shopinfo;

import com.by.yuquan.app.R;

/**
 * The goods share page (share_style "2"): pictures and text above, the share row at the bottom.
 */
public class ShareActivity_2 extends ShareGoodsBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.shareactivity_2_layout;
    }
}
