/*
 * Binds MyFanDetailActivity_v3's six display views by id. Clicks on the three copy views and the
 * close icon go to its onViewClicked, which tells them apart by view id. The four clickable views
 * are kept in fields so unbind can detach their listeners. unbind may be called only once, and
 * after it the activity's bound fields are null.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;

public class MyFanDetailActivity_v3_ViewBinding implements Unbinder {
  private MyFanDetailActivity_v3 target;

  private View view2131298134;

  private View view2131298136;

  private View view2131298135;

  private View view2131296916;

  @UiThread
  public MyFanDetailActivity_v3_ViewBinding(MyFanDetailActivity_v3 target) {
    // With only an activity given, the search root is the window's decor view, so the activity's
    // content must already be set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFanDetailActivity_v3_ViewBinding(final MyFanDetailActivity_v3 target, View source) {
    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvInviteIdValue = Utils.findRequiredViewAsType(source, R.id.tv_inviteIdValue, "field 'tvInviteIdValue'", TextView.class);
    target.tvWxNumValue = Utils.findRequiredViewAsType(source, R.id.tv_wxNumValue, "field 'tvWxNumValue'", TextView.class);
    target.tvPhoneNumValue = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumValue, "field 'tvPhoneNumValue'", TextView.class);
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_registerTime, "field 'tvRegisterTime'", TextView.class);
    target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundImageView.class);
    // These click views have no activity field, but the lookup still makes sure the layout
    // contains them, throwing IllegalStateException that names onViewClicked otherwise.
    view = Utils.findRequiredView(source, R.id.tv_copyInviteId, "method 'onViewClicked'");
    view2131298134 = view;
    // The debouncing listener ignores a click that lands while another is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copyWxNum, "method 'onViewClicked'");
    view2131298136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copyPhoneNum, "method 'onViewClicked'");
    view2131298135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296916 = view;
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
    MyFanDetailActivity_v3 target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvInviteIdValue = null;
    target.tvWxNumValue = null;
    target.tvPhoneNumValue = null;
    target.tvRegisterTime = null;
    target.rivImg = null;

    // Removing the listeners drops their references to the activity before the view fields are
    // cleared.
    view2131298134.setOnClickListener(null);
    view2131298134 = null;
    view2131298136.setOnClickListener(null);
    view2131298136 = null;
    view2131298135.setOnClickListener(null);
    view2131298135 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
  }
}
