/*
 * Binds OneKeyLoginActivity's logo and checkbox fields and routes clicks from four views to
 * onViewClicked through debouncing listeners. Those four are the phone login row, two agreement
 * links and the consent label. They are looked up only to attach listeners, so they live in
 * private fields here rather than on the activity. unbind clears both the activity's fields and
 * those listeners, and may run only once.
 */
package com.by.yuquan.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class OneKeyLoginActivity_ViewBinding implements Unbinder {
    private OneKeyLoginActivity target;

    private View view7f0908c1;
    private View view7f09091c;
    private View view7f09091d;
    private View view7f09091e;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set, which is
     * why onCreate calls setContentView before ButterKnife.bind.
     */
    @UiThread
    public OneKeyLoginActivity_ViewBinding(OneKeyLoginActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public OneKeyLoginActivity_ViewBinding(final OneKeyLoginActivity target, View source) {
        this.target = target;

        View view;
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.cbLoginCheck = Utils.findRequiredViewAsType(source, R.id.cb_login_check, "field 'cbLoginCheck'", CheckBox.class);
        // A missing id makes findRequiredView throw with the method named in its message rather
        // than leave the click unwired.
        view = Utils.findRequiredView(source, R.id.rl_phone_login, "method 'onViewClicked'");
        view7f0908c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'onViewClicked'");
        view7f09091c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ysxy, "method 'onViewClicked'");
        view7f09091d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_check, "method 'onViewClicked'");
        view7f09091e = view;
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
        OneKeyLoginActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_logo = null;
        target.cbLoginCheck = null;

        // Clearing each listener releases its captured reference to the activity.
        view7f0908c1.setOnClickListener(null);
        view7f0908c1 = null;
        view7f09091c.setOnClickListener(null);
        view7f09091c = null;
        view7f09091d.setOnClickListener(null);
        view7f09091d = null;
        view7f09091e.setOnClickListener(null);
        view7f09091e = null;
    }
}
