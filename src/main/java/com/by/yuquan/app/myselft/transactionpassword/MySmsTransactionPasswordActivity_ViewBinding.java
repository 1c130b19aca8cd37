/*
 * Connects the activity's three annotated views to their layout IDs and routes taps on tvSms to
 * onViewClicked. The listener debounces repeated taps. unbind reverses all of this and may run
 * only once.
 */
package com.by.yuquan.app.myselft.transactionpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MySmsTransactionPasswordActivity_ViewBinding implements Unbinder {
  private MySmsTransactionPasswordActivity target;

  private View tvSmsView;

  @UiThread
  public MySmsTransactionPasswordActivity_ViewBinding(MySmsTransactionPasswordActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySmsTransactionPasswordActivity_ViewBinding(final MySmsTransactionPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    // tv_sms is both a field and a click target, so the view is kept in tvSmsView for unbind to
    // clear.
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'onViewClicked'");
    target.tvSms = Utils.castView(view, R.id.tv_sms, "field 'tvSms'", TextView.class);
    tvSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySmsTransactionPasswordActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.etYzm = null;
    target.tvSms = null;

    // Removes the click listener so it no longer holds on to the activity.
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
  }
}
