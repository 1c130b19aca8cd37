/*
 * Connects ChangeRealNameActivity's name field and clear button to views in its layout, and routes
 * taps on the clear and submit buttons to the activity. unbind reverses every step. Binding must
 * happen before the activity uses those fields. unbind may run only once.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ChangeRealNameActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private ChangeRealNameActivity target;

  /**
   * Kept so unbind can detach the clear button's listener.
   */
  private View view2131296499;

  private View view2131297967;

  /**
   * Searches the whole window, so setContentView must come first.
   */
  @UiThread
  public ChangeRealNameActivity_ViewBinding(ChangeRealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeRealNameActivity_ViewBinding(final ChangeRealNameActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not an EditText.
    target.userRealName = Utils.findRequiredViewAsType(source, R.id.userRealName, "field 'userRealName'", EditText.class);
    // One lookup provides both the clearEdit field and its click target.
    view = Utils.findRequiredView(source, R.id.clearEdit, "field 'clearEdit' and method 'clearEdit'");
    target.clearEdit = Utils.castView(view, R.id.clearEdit, "field 'clearEdit'", LinearLayout.class);
    view2131296499 = view;
    // Repeat taps are ignored until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEdit();
      }
    });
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
    ChangeRealNameActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userRealName = null;
    target.clearEdit = null;

    // Detaching the listeners stops the views from calling the activity.
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131297967.setOnClickListener(null);
    view2131297967 = null;
  }
}
