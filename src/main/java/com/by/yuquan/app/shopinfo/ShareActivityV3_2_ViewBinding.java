/*
 * Connects a ShareActivityV3_2 to the views of its layout and later undoes that link. The
 * two-argument constructor looks up every required view under a root, stores the views in the
 * activity's fields, and attaches click and checked-change listeners that call back into the
 * activity. The twelve views that get listeners are also kept in this binder's own fields.
 * unbind() must run at most once: it nulls the activity's view fields, detaches those listeners
 * and drops the binder's references.
 */
package com.by.yuquan.app.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ShareActivityV3_2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() treats a null here as proof it already
     * ran.
     */
    private ShareActivityV3_2 target;

    /**
     * Each of these twelve fields holds a view that received a listener, so that unbind() can
     * remove the listener again; the activity does not receive them as fields, apart from the view
     * also stored in cope_tkl.
     */
    private View view2131296550;
    private View view2131297936;
    private View view2131297934;
    private View view2131297939;
    private View view2131297937;
    private View view2131296369;
    private View view2131297510;
    private View view2131298536;
    private View view2131297516;
    private View view2131297517;
    private View view2131296602;
    private View view2131296555;

    /**
     * Binds against the window's decor view, so every id below must exist somewhere in the
     * activity's current content; call it only after the layout has been set.
     */
    @UiThread
    public ShareActivityV3_2_ViewBinding(ShareActivityV3_2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivityV3_2_ViewBinding(final ShareActivityV3_2 target, View source) {
        this.target = target;

        View view;
        // The quoted text only feeds the exception message; a missing listView fails with a
        // message naming "field 'listView'".
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_before_price = Utils.findRequiredViewAsType(source, R.id.tv_before_price, "field 'tv_before_price'", TextView.class);
        target.tv_after_price = Utils.findRequiredViewAsType(source, R.id.tv_after_price, "field 'tv_after_price'", TextView.class);
        target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
        target.coupon_money_txt = Utils.findRequiredViewAsType(source, R.id.coupon_money_txt, "field 'coupon_money_txt'", TextView.class);
        target.top_coupon_money_layout = Utils.findRequiredViewAsType(source, R.id.top_coupon_money_layout, "field 'top_coupon_money_layout'", RelativeLayout.class);
        target.zaisheng_left_txt = Utils.findRequiredViewAsType(source, R.id.zaisheng_left_txt, "field 'zaisheng_left_txt'", TextView.class);
        target.zaisheng_txt = Utils.findRequiredViewAsType(source, R.id.zaisheng_txt, "field 'zaisheng_txt'", TextView.class);
        // cope_tkl is looked up once and used twice: castView stores it in the activity as a
        // Button, and the same View receives the click listener.
        view = Utils.findRequiredView(source, R.id.cope_tkl, "field 'cope_tkl' and method 'cope_tkl'");
        target.cope_tkl = Utils.castView(view, R.id.cope_tkl, "field 'cope_tkl'", Button.class);
        view2131296550 = view;
        // DebouncingOnClickListener drops a click while any other debounced click is still pending
        // on the main thread. For example, tapping cope_tkl and pyq_layout within the same frame
        // runs only cope_tkl().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cope_tkl();
            }
        });
        target.downloadpath_left_txt = Utils.findRequiredViewAsType(source, R.id.downloadpath_left_txt, "field 'downloadpath_left_txt'", TextView.class);
        target.downloadpath_txt = Utils.findRequiredViewAsType(source, R.id.downloadpath_txt, "field 'downloadpath_txt'", TextView.class);
        target.show_path_box_layout = Utils.findRequiredViewAsType(source, R.id.show_path_box_layout, "field 'show_path_box_layout'", LinearLayout.class);
        target.lingquan_txt = Utils.findRequiredViewAsType(source, R.id.lingquan_txt, "field 'lingquan_txt'", TextView.class);
        target.tuijian_txt = Utils.findRequiredViewAsType(source, R.id.tuijian_txt, "field 'tuijian_txt'", TextView.class);
        target.zaisheng_layout = Utils.findRequiredViewAsType(source, R.id.zaisheng_layout, "field 'zaisheng_layout'", LinearLayout.class);
        target.downloadpath_layout = Utils.findRequiredViewAsType(source, R.id.downloadpath_layout, "field 'downloadpath_layout'", LinearLayout.class);
        target.tishi_layout = Utils.findRequiredViewAsType(source, R.id.tishi_layout, "field 'tishi_layout'", LinearLayout.class);
        target.tuijian_layout = Utils.findRequiredViewAsType(source, R.id.tuijian_layout, "field 'tuijian_layout'", LinearLayout.class);
        target.quanxuan_layout = Utils.findRequiredViewAsType(source, R.id.quanxuan_layout, "field 'quanxuan_layout'", LinearLayout.class);
        target.quanxuan_box = Utils.findRequiredViewAsType(source, R.id.quanxuan_box, "field 'quanxuan_box'", CheckBox.class);
        target.scrollview_layout = Utils.findRequiredViewAsType(source, R.id.scrollview_layout, "field 'scrollview_layout'", ScrollView.class);
        target.tkl_checkbox_layout = Utils.findRequiredViewAsType(source, R.id.tkl_checkbox_layout, "field 'tkl_checkbox_layout'", LinearLayout.class);
        target.show_tjwa_box_layout = Utils.findRequiredViewAsType(source, R.id.show_tjwa_box_layout, "field 'show_tjwa_box_layout'", LinearLayout.class);
        target.selectImg_txt = Utils.findRequiredViewAsType(source, R.id.selectImg_txt, "field 'selectImg_txt'", TextView.class);
        target.share_layout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'share_layout'", LinearLayout.class);
        target.qq_kongjian_img = Utils.findRequiredViewAsType(source, R.id.qq_kongjian_img, "field 'qq_kongjian_img'", ImageView.class);
        target.qq_kongjian_txt = Utils.findRequiredViewAsType(source, R.id.qq_kongjian_txt, "field 'qq_kongjian_txt'", TextView.class);
        // show_shouyi_box is not stored on the activity. It is cast straight to CompoundButton, so
        // a layout that gives this id to a non-checkable view throws ClassCastException here
        // instead of the IllegalStateException used for missing ids.
        view = Utils.findRequiredView(source, R.id.show_shouyi_box, "method 'onCheckBoxCheckedChanged'");
        view2131297936 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Not debounced, and CompoundButton also fires this callback when the activity
                // calls setChecked itself, so programmatic changes reach onCheckBoxCheckedChanged
                // too.
                target.onCheckBoxCheckedChanged(buttonView, isChecked);
            }
        });
        // All four checkboxes share onCheckBoxCheckedChanged, which receives buttonView so the
        // activity can tell which box changed.
        view = Utils.findRequiredView(source, R.id.show_path_box, "method 'onCheckBoxCheckedChanged'");
        view2131297934 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckBoxCheckedChanged(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_tkl_box, "method 'onCheckBoxCheckedChanged'");
        view2131297939 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckBoxCheckedChanged(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_tjwa_box, "method 'onCheckBoxCheckedChanged'");
        view2131297937 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckBoxCheckedChanged(buttonView, isChecked);
            }
        });
        // Six views, from bc_layout to down_copy_wenan_layout, route to one shareLayoutClick(v).
        // The handler must branch on the clicked view, because the listener passes nothing else.
        view = Utils.findRequiredView(source, R.id.bc_layout, "method 'shareLayoutClick'");
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareLayoutClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pyq_layout, "method 'shareLayoutClick'");
        view2131297510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareLayoutClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.weinxin_layout, "method 'shareLayoutClick'");
        view2131298536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareLayoutClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_layout, "method 'shareLayoutClick'");
        view2131297516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareLayoutClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qqkongjian_layout, "method 'shareLayoutClick'");
        view2131297517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareLayoutClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.down_copy_wenan_layout, "method 'shareLayoutClick'");
        view2131296602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareLayoutClick(v);
            }
        });
        // copy_wenan_button calls onFuzhiClick() without the view, unlike the shared share
        // handler.
        view = Utils.findRequiredView(source, R.id.copy_wenan_button, "method 'onFuzhiClick'");
        view2131296555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFuzhiClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is kept so this.target can be cleared first while the fields below are
        // still reachable.
        ShareActivityV3_2 target = this.target;
        // A second call, for example from both onDestroy and a base class, finds target null and
        // throws "Bindings already cleared." instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling all 28 bound fields lets the activity outlive its views without keeping the view
        // tree reachable; any activity code that touches these fields after unbind() will get a
        // NullPointerException.
        target.listView = null;
        target.title = null;
        target.tv_before_price = null;
        target.tv_after_price = null;
        target.tishi = null;
        target.coupon_money_txt = null;
        target.top_coupon_money_layout = null;
        target.zaisheng_left_txt = null;
        target.zaisheng_txt = null;
        target.cope_tkl = null;
        target.downloadpath_left_txt = null;
        target.downloadpath_txt = null;
        target.show_path_box_layout = null;
        target.lingquan_txt = null;
        target.tuijian_txt = null;
        target.zaisheng_layout = null;
        target.downloadpath_layout = null;
        target.tishi_layout = null;
        target.tuijian_layout = null;
        target.quanxuan_layout = null;
        target.quanxuan_box = null;
        target.scrollview_layout = null;
        target.tkl_checkbox_layout = null;
        target.show_tjwa_box_layout = null;
        target.selectImg_txt = null;
        target.share_layout = null;
        target.qq_kongjian_img = null;
        target.qq_kongjian_txt = null;

        // Each listener is removed before its field is cleared, because the anonymous listeners
        // capture target and would otherwise keep the activity reachable from the views.
        view2131296550.setOnClickListener(null);
        view2131296550 = null;
        ((CompoundButton) view2131297936).setOnCheckedChangeListener(null);
        view2131297936 = null;
        ((CompoundButton) view2131297934).setOnCheckedChangeListener(null);
        view2131297934 = null;
        ((CompoundButton) view2131297939).setOnCheckedChangeListener(null);
        view2131297939 = null;
        ((CompoundButton) view2131297937).setOnCheckedChangeListener(null);
        view2131297937 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131297510.setOnClickListener(null);
        view2131297510 = null;
        view2131298536.setOnClickListener(null);
        view2131298536 = null;
        view2131297516.setOnClickListener(null);
        view2131297516 = null;
        view2131297517.setOnClickListener(null);
        view2131297517 = null;
        view2131296602.setOnClickListener(null);
        view2131296602 = null;
        view2131296555.setOnClickListener(null);
        view2131296555 = null;
    }
}
