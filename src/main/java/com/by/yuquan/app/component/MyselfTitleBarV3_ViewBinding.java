/*
 * Binds the views of a MyselfTitleBarV3 to its fields in the ButterKnife pattern, and routes taps
 * on ll_usrifo and fuzhi to the target's onViewClicked. unbind nulls each bound field and removes
 * both click listeners. It may run only once, because a second call finds no target and throws.
 */
package com.by.yuquan.app.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;

public class MyselfTitleBarV3_ViewBinding implements Unbinder {
  private MyselfTitleBarV3 target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View viewLlUsrifo;

  /**
   * Held for the same reason, since fuzhi has no field on the target to reach it through.
   */
  private View viewFuzhi;

  @UiThread
  public MyselfTitleBarV3_ViewBinding(MyselfTitleBarV3 target) {
    // Uses the target itself as the root in which the views are looked up.
    this(target, target);
  }

  @UiThread
  public MyselfTitleBarV3_ViewBinding(final MyselfTitleBarV3 target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source; the quoted text names the
    // field or method in that error.
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_usrifo, "field 'llUsrifo' and method 'onViewClicked'");
    // ll_usrifo is both a field and a click target, so it is found once as a plain View and then
    // cast for the field.
    target.llUsrifo = Utils.castView(view, R.id.ll_usrifo, "field 'llUsrifo'", LinearLayout.class);
    viewLlUsrifo = view;
    // The debouncing listener filters out rapid repeated taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLeveImg = Utils.findRequiredViewAsType(source, R.id.iv_leve_img, "field 'ivLeveImg'", ImageView.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.userLogo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'userLogo'", RoundImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvUserYqm = Utils.findRequiredViewAsType(source, R.id.tv_user_yqm, "field 'tvUserYqm'", TextView.class);
    target.bingdingweixin_tishi_layout = Utils.findRequiredViewAsType(source, R.id.bingdingweixin_tishi_layout, "field 'bingdingweixin_tishi_layout'", LinearLayout.class);
    target.yqmLayout = Utils.findRequiredViewAsType(source, R.id.yqm_layout, "field 'yqmLayout'", RelativeLayout.class);
    target.yaoqingmaLayout = Utils.findRequiredViewAsType(source, R.id.yaoqingma_layout, "field 'yaoqingmaLayout'", LinearLayout.class);
    // fuzhi only has a click binding, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.fuzhi, "method 'onViewClicked'");
    viewFuzhi = view;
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
    MyselfTitleBarV3 target = this.target;
    // A second unbind call fails here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLevel = null;
    target.llUsrifo = null;
    target.ivLeveImg = null;
    target.loginLayout = null;
    target.tvName = null;
    target.userLogo = null;
    target.tvLevel = null;
    target.tvUserYqm = null;
    target.bingdingweixin_tishi_layout = null;
    target.yqmLayout = null;
    target.yaoqingmaLayout = null;

    // Removing the listeners drops the references these views hold to target through the anonymous
    // classes.
    viewLlUsrifo.setOnClickListener(null);
    viewLlUsrifo = null;
    viewFuzhi.setOnClickListener(null);
    viewFuzhi = null;
  }
}
