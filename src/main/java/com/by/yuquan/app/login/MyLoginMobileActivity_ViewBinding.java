/*
 * Connects MyLoginMobileActivity to its layout: it finds thirteen views by id and stores them in
 * the activity's fields. It gives seven clickable views a listener that passes each click to the
 * activity's onViewClicked, which must tell them apart by view id. unbind undoes both steps and
 * may be called only once.
 */
package com.by.yuquan.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyLoginMobileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyLoginMobileActivity target;

  /**
   * Each of these seven fields keeps a clickable view only so that unbind can remove its listener;
   * four of them (scan, consent text and the two agreement links) have no matching field in the
   * activity.
   */
  private View viewIvScan;

  private View viewTvVerificationCode;

  private View viewRlGoNext;

  private View viewLlSelectRegion;

  private View viewTvLoginCheck;

  private View viewTvYsxy;

  private View viewTvYhxy;

  /**
   * Uses the window's decor view as the root, so any view in the activity's whole layout can be
   * found.
   */
  @UiThread
  public MyLoginMobileActivity_ViewBinding(MyLoginMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from the layout or has
   * the wrong type; the quoted text names the field in that error.
   */
  @UiThread
  public MyLoginMobileActivity_ViewBinding(final MyLoginMobileActivity target, View source) {
    this.target = target;

    View view;
    // Adding a field here needs the matching null-out in unbind, or the activity will keep holding
    // the view.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.tvAccountBefore = Utils.findRequiredViewAsType(source, R.id.tv_account_before, "field 'tvAccountBefore'", TextView.class);
    // Clickable views are found once, cast into the field, and kept in a local so the listener and
    // the saved reference use the same view.
    view = Utils.findRequiredView(source, R.id.ll_select_region, "field 'llSelectRegion' and method 'onViewClicked'");
    target.llSelectRegion = Utils.castView(view, R.id.ll_select_region, "field 'llSelectRegion'", LinearLayout.class);
    viewLlSelectRegion = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    viewTvVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    target.invitecodeview_layout = Utils.findRequiredViewAsType(source, R.id.invitecodeview_layout, "field 'invitecodeview_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_go_next, "field 'rlGoNext' and method 'onViewClicked'");
    target.rlGoNext = Utils.castView(view, R.id.rl_go_next, "field 'rlGoNext'", RelativeLayout.class);
    viewRlGoNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbLoginCheck = Utils.findRequiredViewAsType(source, R.id.cb_login_check, "field 'cbLoginCheck'", CheckBox.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightTextLayout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'rightTextLayout'", LinearLayout.class);
    // Views that only take clicks are found but not cast or stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_check, "method 'onViewClicked'");
    viewTvLoginCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ysxy, "method 'onViewClicked'");
    viewTvYsxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'onViewClicked'");
    viewTvYhxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this call the activity's fields are null, so any code that runs later and touches them
   * gets a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyLoginMobileActivity target = this.target;
    // A second call throws here instead of failing partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.iv_logo = null;
    target.etAccount = null;
    target.tvAccountBefore = null;
    target.llSelectRegion = null;
    target.etVerificationCode = null;
    target.tvVerificationCode = null;
    target.llInvite = null;
    target.etInvitationCode = null;
    target.invitecodeview_layout = null;
    target.rlGoNext = null;
    target.cbLoginCheck = null;
    target.rightText = null;
    target.rightTextLayout = null;

    // Each listener holds the activity; removing them lets the views stop referring to it.
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewTvVerificationCode.setOnClickListener(null);
    viewTvVerificationCode = null;
    viewRlGoNext.setOnClickListener(null);
    viewRlGoNext = null;
    viewLlSelectRegion.setOnClickListener(null);
    viewLlSelectRegion = null;
    viewTvLoginCheck.setOnClickListener(null);
    viewTvLoginCheck = null;
    viewTvYsxy.setOnClickListener(null);
    viewTvYsxy = null;
    viewTvYhxy.setOnClickListener(null);
    viewTvYhxy = null;
  }
}
