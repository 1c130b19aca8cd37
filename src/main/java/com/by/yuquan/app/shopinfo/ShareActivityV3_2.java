package com.by.yuquan.app.shopinfo;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;

import butterknife.BindView;

/**
 * The goods share page of share_style "3": the text first, then the pictures, with the share row
 * (share_layout) under the title.
 */
public class ShareActivityV3_2 extends ShareGoodsBaseActivity {
    @BindView(R.id.share_layout)
    LinearLayout share_layout;
    @BindView(R.id.qq_kongjian_img)
    ImageView qq_kongjian_img;
    @BindView(R.id.qq_kongjian_txt)
    TextView qq_kongjian_txt;

    @Override
    protected int getLayoutId() {
        return R.layout.shareactivityv3_2_layout;
    }
}
