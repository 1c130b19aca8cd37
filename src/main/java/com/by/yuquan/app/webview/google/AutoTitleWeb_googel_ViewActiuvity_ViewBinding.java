/*
 * Connects the activity's web view field and its title-bar back button to views found in a layout,
 * and undoes that link on unbind. The one-argument constructor searches the activity window's
 * decor view. Unbind may run only once, because a second call throws.
 */
package com.by.yuquan.app.webview.google;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class AutoTitleWeb_googel_ViewActiuvity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so that a repeat call can be detected.
   */
  private AutoTitleWeb_googel_ViewActiuvity target;

  /**
   * Kept so that unbind can remove the click listener it installed on this view.
   */
  private View view2131298034;

  @UiThread
  public AutoTitleWeb_googel_ViewActiuvity_ViewBinding(AutoTitleWeb_googel_ViewActiuvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoTitleWeb_googel_ViewActiuvity_ViewBinding(final AutoTitleWeb_googel_ViewActiuvity target,
      View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", DWebView1.class);
    view = Utils.findRequiredView(source, R.id.titleBar_back, "method 'back'");
    view2131298034 = view;
    // Clicks on the back button pass through ButterKnife's debouncing listener before they reach
    // target.back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoTitleWeb_googel_ViewActiuvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    view2131298034.setOnClickListener(null);
    view2131298034 = null;
  }
}
