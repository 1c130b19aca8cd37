/*
 * Binds PwdLoginActivity's fields to views in its layout and routes clicks on eight views to
 * target.onViewClicked, then undoes all of this in unbind. The constructor looks up each view by
 * id from source and assigns the typed ones to the activity's fields. It keeps every click-wired
 * view in its own field so unbind can later clear that view's listener. unbind must be called at
 * most once: it clears target first, nulls the activity's fields, then removes each listener.
 */
package com.by.yuquan.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class PwdLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the binding as already
     * released.
     */
    private PwdLoginActivity target;

    /**
     * Each of these holds one view that was given a click listener, kept only so unbind can detach
     * it. The tv_code_login view is both a bound field and one of these.
     */
    private View view2131298129;
    private View view2131297177;
    private View view2131297622;
    private View view2131298172;
    private View view2131298296;
    private View view2131298417;
    private View view2131298421;
    private View view2131298242;

    @UiThread
    public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched in the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. The quoted text names the field in that error.
        target.tvAccountBefore = Utils.findRequiredViewAsType(source, R.id.tv_account_before, "field 'tvAccountBefore'", TextView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        // tv_code_login is both a field and a click target, so it is found once as a plain View,
        // cast for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tvCodeLogin' and method 'onViewClicked'");
        target.tvCodeLogin = Utils.castView(view, R.id.tv_code_login, "field 'tvCodeLogin'", TextView.class);
        view2131298129 = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightTextLayout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'rightTextLayout'", LinearLayout.class);
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.cbLoginCheck = Utils.findRequiredViewAsType(source, R.id.cb_login_check, "field 'cbLoginCheck'", CheckBox.class);
        // Views wired only for clicks are not stored on the activity; only this class keeps them.
        view = Utils.findRequiredView(source, R.id.ll_select_region, "method 'onViewClicked'");
        view2131297177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_go_next, "method 'onViewClicked'");
        view2131297622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
        view2131298172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        view2131298296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'onViewClicked'");
        view2131298417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ysxy, "method 'onViewClicked'");
        view2131298421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_check, "method 'onViewClicked'");
        view2131298242 = view;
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
        PwdLoginActivity target = this.target;
        // A second unbind call throws IllegalStateException because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields in the activity sees null.
        target.tvAccountBefore = null;
        target.etAccount = null;
        target.etPwd = null;
        target.rightText = null;
        target.tvCodeLogin = null;
        target.rightTextLayout = null;
        target.iv_logo = null;
        target.cbLoginCheck = null;

        // Removing the listeners drops each view's reference to target held through the anonymous
        // click listeners.
        view2131298129.setOnClickListener(null);
        view2131298129 = null;
        view2131297177.setOnClickListener(null);
        view2131297177 = null;
        view2131297622.setOnClickListener(null);
        view2131297622 = null;
        view2131298172.setOnClickListener(null);
        view2131298172 = null;
        view2131298296.setOnClickListener(null);
        view2131298296 = null;
        view2131298417.setOnClickListener(null);
        view2131298417 = null;
        view2131298421.setOnClickListener(null);
        view2131298421 = null;
        view2131298242.setOnClickListener(null);
        view2131298242 = null;
    }
}
