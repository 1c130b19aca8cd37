/*
 * Attaches a MyFansListFragment_v3 to its inflated layout. The constructor finds nineteen views in
 * source and stores each in a field of the target. It then attaches debounced click listeners to
 * five more views, and all of them forward to target.onViewClickLister. unbind nulls those fields
 * and detaches the listeners, and it can succeed only once per binding. The constructor must run
 * on the UI thread before the fragment reads any bound field, and unbind must run before the
 * layout is thrown away so the fragment keeps no references into it.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

public class MyFansListFragment_v3_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views. unbind sets this to null, and that null is how a second
     * unbind call is detected.
     */
    private MyFansListFragment_v3 target;

    /**
     * Kept only so unbind can remove this view's click listener; the four fields below do the same
     * for the other click targets.
     */
    private View view2131296326;
    private View view2131298639;
    private View view2131297023;
    private View view2131297239;
    private View view2131297761;

    @UiThread
    public MyFansListFragment_v3_ViewBinding(final MyFansListFragment_v3 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if source lacks the id or the view has another class, and
        // the quoted string names the field in that error. A layout that drops or retypes any of
        // these views therefore fails here, at bind time, rather than later through a null field.
        target.fans_listview = Utils.findRequiredViewAsType(source, R.id.fans_listview, "field 'fans_listview'", RecyclerView.class);
        target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebarLayout'", LinearLayout.class);
        target.titlebar_back_icon = Utils.findRequiredViewAsType(source, R.id.titlebar_back_icon, "field 'titlebar_back_icon'", ImageView.class);
        target.titleBar_title = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBar_title'", TextView.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayoutHorizontal.class);
        // appbarlayout is read from R.id.titleBarLayout, an id that does not match the field name,
        // so renaming that id in the layout must be mirrored on this line.
        target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'appbarlayout'", AppBarLayout.class);
        target.search_fans_tishi_layout = Utils.findRequiredViewAsType(source, R.id.search_fans_tishi_layout, "field 'search_fans_tishi_layout'", LinearLayout.class);
        target.fans_user_info_layout = Utils.findRequiredViewAsType(source, R.id.fans_user_info_layout, "field 'fans_user_info_layout'", LinearLayout.class);
        target.user_logo_layout = Utils.findRequiredViewAsType(source, R.id.user_logo_layout, "field 'user_logo_layout'", RelativeLayout.class);
        target.myfans_all = Utils.findRequiredViewAsType(source, R.id.myfans_all, "field 'myfans_all'", TextView.class);
        target.myfans_zhitui = Utils.findRequiredViewAsType(source, R.id.myfans_zhitui, "field 'myfans_zhitui'", TextView.class);
        target.myfans_jiantui = Utils.findRequiredViewAsType(source, R.id.myfans_jiantui, "field 'myfans_jiantui'", TextView.class);
        target.search_value_edt = Utils.findRequiredViewAsType(source, R.id.search_value_edt, "field 'search_value_edt'", EditText.class);
        target.ivNodataLogo = Utils.findRequiredViewAsType(source, R.id.iv_nodata_logo, "field 'ivNodataLogo'", ImageView.class);
        target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
        // userLogo is bound from R.id.riv_img, another case where the id and field names differ.
        target.userLogo = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'userLogo'", RoundImageView.class);
        target.fanstop_layout = Utils.findRequiredViewAsType(source, R.id.fanstop_layout, "field 'fanstop_layout'", RelativeLayout.class);
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
        // These five click targets are not stored on the fragment; only their listeners matter,
        // and the string names the handler in the error raised if the view is missing.
        view = Utils.findRequiredView(source, R.id.all_fan, "method 'onViewClickLister'");
        view2131296326 = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks on debounced views until
        // the re-enable it posts to the main thread has run, so a fast double tap produces one
        // handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five targets call the same handler, which has to tell them apart by p0's id.
                target.onViewClickLister(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhishu_fans_layout, "method 'onViewClickLister'");
        view2131298639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickLister(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jiantui_fans_layout, "method 'onViewClickLister'");
        view2131297023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickLister(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.look_myreferrer_layout, "method 'onViewClickLister'");
        view2131297239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickLister(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.seach_fans_btn, "method 'onViewClickLister'");
        view2131297761 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickLister(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFansListFragment_v3 target = this.target;
        // A second unbind throws instead of silently doing nothing, which exposes a caller that
        // unbinds twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the detached views be collected even if the fragment instance
        // lives on.
        target.fans_listview = null;
        target.titlebarLayout = null;
        target.titlebar_back_icon = null;
        target.titleBar_title = null;
        target.swiperefreshlayout = null;
        target.appbarlayout = null;
        target.search_fans_tishi_layout = null;
        target.fans_user_info_layout = null;
        target.user_logo_layout = null;
        target.myfans_all = null;
        target.myfans_zhitui = null;
        target.myfans_jiantui = null;
        target.search_value_edt = null;
        target.ivNodataLogo = null;
        target.tvNodataTxt = null;
        target.nodataLayout = null;
        target.userLogo = null;
        target.fanstop_layout = null;
        target.root_layout = null;

        // Removing each listener drops the anonymous class's reference to target, so a view that
        // outlives the fragment cannot keep it reachable or call into it.
        view2131296326.setOnClickListener(null);
        view2131296326 = null;
        view2131298639.setOnClickListener(null);
        view2131298639 = null;
        view2131297023.setOnClickListener(null);
        view2131297023 = null;
        view2131297239.setOnClickListener(null);
        view2131297239 = null;
        view2131297761.setOnClickListener(null);
        view2131297761 = null;
    }
}
