/*
 * Attaches a SearchFansViewFragment to its layout. The constructor finds fifteen views and stores
 * each in a field of the target. Four of them, the sort layouts, also get debounced click
 * listeners that call target.onSortClick. unbind nulls all fifteen fields and detaches the four
 * listeners, and it can run only once per binding.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class SearchFansViewFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it first so that a repeated call is rejected.
     */
    private SearchFansViewFragment target;

    /**
     * These four fields hold the click targets only so unbind can detach their listeners.
     */
    private View view2131297829;
    private View view2131297831;
    private View view2131297792;
    private View view2131297819;

    @UiThread
    public SearchFansViewFragment_ViewBinding(final SearchFansViewFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another class, so layout
        // mismatches fail as soon as the view is bound.
        target.search_result_zh_img = Utils.findRequiredViewAsType(source, R.id.search_result_zh_img, "field 'search_result_zh_img'", ImageView.class);
        target.yongjin_1 = Utils.findRequiredViewAsType(source, R.id.yongjin_1, "field 'yongjin_1'", ImageView.class);
        target.yongjin_2 = Utils.findRequiredViewAsType(source, R.id.yongjin_2, "field 'yongjin_2'", ImageView.class);
        target.xiaoliang_1 = Utils.findRequiredViewAsType(source, R.id.xiaoliang_1, "field 'xiaoliang_1'", ImageView.class);
        target.xiaoliang_2 = Utils.findRequiredViewAsType(source, R.id.xiaoliang_2, "field 'xiaoliang_2'", ImageView.class);
        target.yhdj_1 = Utils.findRequiredViewAsType(source, R.id.yhdj_1, "field 'yhdj_1'", ImageView.class);
        target.search_result_zh_text = Utils.findRequiredViewAsType(source, R.id.search_result_zh_text, "field 'search_result_zh_text'", TextView.class);
        target.search_result_yjbl_txt = Utils.findRequiredViewAsType(source, R.id.search_result_yjbl_txt, "field 'search_result_yjbl_txt'", TextView.class);
        target.search_result_ddsl_txt = Utils.findRequiredViewAsType(source, R.id.search_result_ddsl_txt, "field 'search_result_ddsl_txt'", TextView.class);
        target.search_result_yhdj_txt = Utils.findRequiredViewAsType(source, R.id.search_result_yhdj_txt, "field 'search_result_yhdj_txt'", TextView.class);
        // Each sort layout is found once and then cast, because it is used both as a field and as
        // a click target. castView throws if the layout has a different view type at this id.
        view = Utils.findRequiredView(source, R.id.search_result_zh_layout, "field 'search_result_zh_layout' and method 'onSortClick'");
        target.search_result_zh_layout = Utils.castView(view, R.id.search_result_zh_layout, "field 'search_result_zh_layout'", LinearLayout.class);
        view2131297829 = view;
        // All four taps go to onSortClick, which switches on p0's id, so changing one of these ids
        // means changing both this line and that switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortClick(p0);
            }
        });
        // sort_layout gets no listener; onSortClick uses it only as the anchor for the popups.
        target.sort_layout = Utils.findRequiredViewAsType(source, R.id.sort_layout, "field 'sort_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.search_result_zongzhuan_layout, "field 'search_result_zongzhuan_layout' and method 'onSortClick'");
        target.search_result_zongzhuan_layout = Utils.castView(view, R.id.search_result_zongzhuan_layout, "field 'search_result_zongzhuan_layout'", LinearLayout.class);
        view2131297831 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_result_ddsl_layout, "field 'search_result_ddsl_layout' and method 'onSortClick'");
        target.search_result_ddsl_layout = Utils.castView(view, R.id.search_result_ddsl_layout, "field 'search_result_ddsl_layout'", LinearLayout.class);
        view2131297792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_result_yhdj_layout, "field 'search_result_yhdj_layout' and method 'onSortClick'");
        target.search_result_yhdj_layout = Utils.castView(view, R.id.search_result_yhdj_layout, "field 'search_result_yhdj_layout'", LinearLayout.class);
        view2131297819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFansViewFragment target = this.target;
        // A second unbind throws, so the fragment has to unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search_result_zh_img = null;
        target.yongjin_1 = null;
        target.yongjin_2 = null;
        target.xiaoliang_1 = null;
        target.xiaoliang_2 = null;
        target.yhdj_1 = null;
        target.search_result_zh_text = null;
        target.search_result_yjbl_txt = null;
        target.search_result_ddsl_txt = null;
        target.search_result_yhdj_txt = null;
        target.search_result_zh_layout = null;
        target.sort_layout = null;
        target.search_result_zongzhuan_layout = null;
        target.search_result_ddsl_layout = null;
        target.search_result_yhdj_layout = null;

        // Detaching each listener drops its reference to target, so views that outlive the
        // fragment cannot call onSortClick on it.
        view2131297829.setOnClickListener(null);
        view2131297829 = null;
        view2131297831.setOnClickListener(null);
        view2131297831 = null;
        view2131297792.setOnClickListener(null);
        view2131297792 = null;
        view2131297819.setOnClickListener(null);
        view2131297819 = null;
    }
}
