/*
 * Attaches ForgetPwdActivity's annotated view fields to views found under a root view, and sends
 * clicks on the send-code label, the region selector and the next button to onViewClicked. Those
 * three clicked views are kept here so that unbind can remove their listeners after clearing the
 * activity's fields. Construction fills everything, unbind clears everything, and a second unbind
 * throws.
 */
package com.by.yuquan.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View viewTvVerificationCode;

  private View viewLlSelectRegion;

  private View viewRlGoNext;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent or has a different view
    // type; the quoted description names the field in that error.
    target.tvAccountBefore = Utils.findRequiredViewAsType(source, R.id.tv_account_before, "field 'tvAccountBefore'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    // The send-code label is both a bound field and a click target, so a single lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    viewTvVerificationCode = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    // The region selector and the next button have no fields; only their listeners are set, and
    // the views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_select_region, "method 'onViewClicked'");
    viewLlSelectRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_next, "method 'onViewClicked'");
    viewRlGoNext = view;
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
    ForgetPwdActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already cleared click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountBefore = null;
    target.etAccount = null;
    target.etVerificationCode = null;
    target.etPwd = null;
    target.etPwdConfirm = null;
    target.tvVerificationCode = null;
    target.iv_logo = null;

    // Clearing each listener removes its reference back to the activity before the view reference
    // is dropped.
    viewTvVerificationCode.setOnClickListener(null);
    viewTvVerificationCode = null;
    viewLlSelectRegion.setOnClickListener(null);
    viewLlSelectRegion = null;
    viewRlGoNext.setOnClickListener(null);
    viewRlGoNext = null;
  }
}
