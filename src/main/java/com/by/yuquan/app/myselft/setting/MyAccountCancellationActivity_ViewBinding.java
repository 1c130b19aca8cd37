/*
 * Connects the activity's tv_content field and its two buttons to views found under a root view,
 * and sends clicks on either button to onViewClicked. unbind undoes these links and may run only
 * once.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyAccountCancellationActivity_ViewBinding implements Unbinder {
  private MyAccountCancellationActivity target;

  private View btnYesView;
  private View btnNoView;

  @UiThread
  public MyAccountCancellationActivity_ViewBinding(MyAccountCancellationActivity target) {
    // The one-argument form uses the window's decor view as the root, so each lookup searches the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountCancellationActivity_ViewBinding(final MyAccountCancellationActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onViewClicked'");
    btnYesView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap cannot fire two
    // cancellation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'onViewClicked'");
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountCancellationActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // Listeners are cleared and the view references dropped, so the binding no longer points at
    // the activity's views.
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
  }
}
