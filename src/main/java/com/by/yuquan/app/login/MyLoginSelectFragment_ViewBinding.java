/*
 * Wires a MyLoginSelectFragment to the views under a given root. The constructor looks up each
 * required view by id and casts it into the fragment's fields. It also attaches a debouncing click
 * listener to eight of the views, each forwarding to the fragment's single onViewClicked, which
 * tells them apart by the clicked view. Those clickable views are also kept in private fields so
 * unbind can later detach their listeners. unbind may run only once: it clears the fragment's
 * fields and listeners and drops the fragment reference.
 */
package com.by.yuquan.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyLoginSelectFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it becomes null after unbind, which is how a second unbind call is
     * detected.
     */
    private MyLoginSelectFragment target;

    /**
     * Each of these holds a view that received a click listener, kept only so unbind can call
     * setOnClickListener(null) on it.
     */
    private View view7f0908c1;
    private View view7f0908d3;
    private View view7f09091c;
    private View view7f09091d;
    private View view7f09091e;
    private View view7f0908d7;
    private View view7f0907d2;
    private View view7f0903ba;

    /**
     * Runs on the UI thread; findRequiredView, findRequiredViewAsType and castView fail with an
     * exception naming the field or method in the quoted text when an id is missing from source or
     * has the wrong view type.
     */
    @UiThread
    public MyLoginSelectFragment_ViewBinding(final MyLoginSelectFragment target, View source) {
        this.target = target;

        View view;
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        // A view that is both a field and a click target is fetched once as a plain View and then
        // cast, so the same instance gets the listener and is saved for unbind.
        view = Utils.findRequiredView(source, R.id.rl_phone_login, "field 'rlPhoneLogin' and method 'onViewClicked'");
        target.rlPhoneLogin = Utils.castView(view, R.id.rl_phone_login, "field 'rlPhoneLogin'", RelativeLayout.class);
        view7f0908c1 = view;
        // DebouncingOnClickListener guards against rapid repeat clicks, so a quick double tap does
        // not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wx_login, "field 'rlWxLogin' and method 'onViewClicked'");
        target.rlWxLogin = Utils.castView(view, R.id.rl_wx_login, "field 'rlWxLogin'", RelativeLayout.class);
        view7f0908d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_login_check, "field 'cbLoginCheck' and method 'onViewClicked'");
        target.cbLoginCheck = Utils.castView(view, R.id.cb_login_check, "field 'cbLoginCheck'", CheckBox.class);
        view7f0903ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_check, "field 'tvLoginCheck' and method 'onViewClicked'");
        target.tvLoginCheck = Utils.castView(view, R.id.tv_login_check, "field 'tvLoginCheck'", TextView.class);
        view7f09091e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'tvYhxy' and method 'onViewClicked'");
        target.tvYhxy = Utils.castView(view, R.id.tv_yhxy, "field 'tvYhxy'", TextView.class);
        view7f09091c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ysxy, "field 'tvYsxy' and method 'onViewClicked'");
        target.tvYsxy = Utils.castView(view, R.id.tv_ysxy, "field 'tvYsxy'", TextView.class);
        view7f09091d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views get no listener, so they have no entry among the stored views and are
        // only nulled in unbind.
        target.tvLoginBottomText = Utils.findRequiredViewAsType(source, R.id.tv_login_bottom_text, "field 'tvLoginBottomText'", TextView.class);
        target.other_login_layout = Utils.findRequiredViewAsType(source, R.id.other_login_layout, "field 'other_login_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_login_bottom, "field 'll_login_bottom' and method 'onViewClicked'");
        target.ll_login_bottom = Utils.castView(view, R.id.ll_login_bottom, "field 'll_login_bottom'", LinearLayout.class);
        view7f0908d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_close is wired for clicks only; the fragment keeps no field for it, so after binding
        // the view is reachable only through view7f0907d2.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view7f0907d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before nulling the field, so the method can still clear the
        // fragment's fields while any repeat call sees null and throws.
        MyLoginSelectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBg = null;
        target.ivLogo = null;
        target.rlPhoneLogin = null;
        target.rlWxLogin = null;
        target.cbLoginCheck = null;
        target.tvLoginCheck = null;
        target.tvYhxy = null;
        target.tvYsxy = null;
        target.tvLoginBottomText = null;
        target.other_login_layout = null;
        target.ll_login_bottom = null;

        // Removing each listener releases the anonymous listener that captured the fragment, then
        // the stored view reference is dropped.
        view7f0908c1.setOnClickListener(null);
        view7f0908c1 = null;
        view7f0908d3.setOnClickListener(null);
        view7f0908d3 = null;
        view7f0903ba.setOnClickListener(null);
        view7f0903ba = null;
        view7f09091e.setOnClickListener(null);
        view7f09091e = null;
        view7f09091c.setOnClickListener(null);
        view7f09091c = null;
        view7f09091d.setOnClickListener(null);
        view7f09091d = null;
        view7f0908d7.setOnClickListener(null);
        view7f0908d7 = null;
        view7f0907d2.setOnClickListener(null);
        view7f0907d2 = null;
    }
}
