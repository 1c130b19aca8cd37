/*
 * Connects ChangePhoneActivity's old-number, code and new-number fields and its code button to
 * views in its layout, and sends taps on the code and submit buttons to the activity. unbind
 * reverses every step. Bindings must exist before the activity reads those fields. A second unbind
 * call throws.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. Null means the bindings are already cleared.
   */
  private ChangePhoneActivity target;

  /**
   * Kept only so unbind can detach the code button's listener.
   */
  private View view2131296729;

  private View view2131297967;

  /**
   * Searches the full window, so the layout must be set before binding.
   */
  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its view is missing or has the wrong type. This keeps a
    // layout mismatch from surfacing later as a null field.
    target.userOldPhone = Utils.findRequiredViewAsType(source, R.id.userOldPhone, "field 'userOldPhone'", EditText.class);
    target.userYZM = Utils.findRequiredViewAsType(source, R.id.userYZM, "field 'userYZM'", EditText.class);
    target.userNewPhone = Utils.findRequiredViewAsType(source, R.id.userNewPhone, "field 'userNewPhone'", EditText.class);
    // One lookup provides both the field and the click target.
    view = Utils.findRequiredView(source, R.id.getYzmBtn, "field 'getYzmBtn' and method 'getYzmBtn'");
    target.getYzmBtn = Utils.castView(view, R.id.getYzmBtn, "field 'getYzmBtn'", TextView.class);
    view2131296729 = view;
    // The debouncing listener ignores repeat taps until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getYzmBtn(p0);
      }
    });
    // submit has no field, so its view is only kept for unbinding.
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131297967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Calling unbind twice fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userOldPhone = null;
    target.userYZM = null;
    target.userNewPhone = null;
    target.getYzmBtn = null;

    // Removing the listeners stops the views from reaching the activity.
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131297967.setOnClickListener(null);
    view2131297967 = null;
  }
}
