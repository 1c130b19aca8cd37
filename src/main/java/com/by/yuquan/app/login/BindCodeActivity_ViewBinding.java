/*
 * Attaches BindCodeActivity's annotated view fields to views found under a root view, and sends
 * clicks on the scan icon and the next button to onSubmitClick. The two clicked views are also
 * kept here so that unbind can detach their listeners after clearing the activity's fields.
 */
package com.by.yuquan.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class BindCodeActivity_ViewBinding implements Unbinder {
  private BindCodeActivity target;

  private View viewIvScan;

  private View viewRlGoNext;

  @UiThread
  public BindCodeActivity_ViewBinding(BindCodeActivity target) {
    // Uses the activity window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCodeActivity_ViewBinding(final BindCodeActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or has
    // another view type; the quoted text names the field in that error.
    target.right_text_layout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    // The scan icon is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onSubmitClick'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    viewIvScan = view;
    // The debouncing listener drops rapid repeat clicks before calling onSubmitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    target.invitecodeview_layout = Utils.findRequiredViewAsType(source, R.id.invitecodeview_layout, "field 'invitecodeview_layout'", LinearLayout.class);
    // The next button has no field; only its listener is set, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_go_next, "method 'onSubmitClick'");
    viewRlGoNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCodeActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_text_layout = null;
    target.right_text = null;
    target.etInvitationCode = null;
    target.iv_scan = null;
    target.invitecodeview_layout = null;

    // Removing the listeners breaks their references back to the activity.
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewRlGoNext.setOnClickListener(null);
    viewRlGoNext = null;
  }
}
