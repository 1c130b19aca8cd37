/*
 * Connects MySelftProfitViewV3 to its inflated layout. The constructor looks up each required
 * view, assigns it to the target's package-visible field, and attaches a debouncing click listener
 * that forwards to viewDetails or onHelfLayoutClick. The six click views are kept in fields here,
 * so unbind can detach their listeners and drop every reference. The constructor must run once
 * before the target's fields are used, and unbind may be called only once after that.
 */
package com.by.yuquan.app.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MySelftProfitViewV3_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private MySelftProfitViewV3 target;

  /**
   * Kept only so that unbind can remove the listener from each clickable view.
   */
  private View lookDetailsView;
  private View llConsumeView;
  private View llContributionView;
  private View llShoppingPointsView;
  private View llPreferenceView;
  private View helfLayoutView;

  /**
   * Uses the target view itself as the root for all id lookups.
   */
  @UiThread
  public MySelftProfitViewV3_ViewBinding(MySelftProfitViewV3 target) {
    this(target, target);
  }

  @UiThread
  public MySelftProfitViewV3_ViewBinding(final MySelftProfitViewV3 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or has the wrong type, and the
    // description string names the field in that error.
    target.tvLjygsy = Utils.findRequiredViewAsType(source, R.id.tv_ljygsy, "field 'tvLjygsy'", TextView.class);
    target.one_txt = Utils.findRequiredViewAsType(source, R.id.one_txt, "field 'one_txt'", TextView.class);
    target.one_numer = Utils.findRequiredViewAsType(source, R.id.one_numer, "field 'one_numer'", TextView.class);
    target.two_txt = Utils.findRequiredViewAsType(source, R.id.two_txt, "field 'two_txt'", TextView.class);
    target.two_numer = Utils.findRequiredViewAsType(source, R.id.two_numer, "field 'two_numer'", TextView.class);
    target.three_txt = Utils.findRequiredViewAsType(source, R.id.three_txt, "field 'three_txt'", TextView.class);
    target.three_numer = Utils.findRequiredViewAsType(source, R.id.three_numer, "field 'three_numer'", TextView.class);
    target.three_txt2 = Utils.findRequiredViewAsType(source, R.id.three_txt2, "field 'three_txt2'", TextView.class);
    target.huigoou_numer = Utils.findRequiredViewAsType(source, R.id.huigoou_numer, "field 'huigoou_numer'", TextView.class);
    target.order_content_layout = Utils.findRequiredViewAsType(source, R.id.order_content_layout, "field 'order_content_layout'", LinearLayout.class);
    target.benyue_order_num = Utils.findRequiredViewAsType(source, R.id.benyue_order_num, "field 'benyue_order_num'", TextView.class);
    target.all_order_num = Utils.findRequiredViewAsType(source, R.id.all_order_num, "field 'all_order_num'", TextView.class);
    // The five rows below share one pattern: the view is looked up, stored for unbind, and given a
    // listener that passes the clicked view to viewDetails, which then switches on its id.
    view = Utils.findRequiredView(source, R.id.lookDetails, "method 'viewDetails'");
    lookDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewDetails(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llConsume, "method 'viewDetails'");
    llConsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewDetails(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llContribution, "method 'viewDetails'");
    llContributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewDetails(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShoppingPoints, "method 'viewDetails'");
    llShoppingPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewDetails(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPreference, "method 'viewDetails'");
    llPreferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewDetails(p0);
      }
    });
    // Unlike the rows above, this listener calls onHelfLayoutClick with no view argument.
    view = Utils.findRequiredView(source, R.id.helf_layout, "method 'onHelfLayoutClick'");
    helfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelfLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySelftProfitViewV3 target = this.target;
    // A second call to unbind throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so a repeat call is caught by the check above.
    this.target = null;

    target.tvLjygsy = null;
    target.one_txt = null;
    target.one_numer = null;
    target.two_txt = null;
    target.two_numer = null;
    target.three_txt = null;
    target.three_numer = null;
    target.three_txt2 = null;
    target.huigoou_numer = null;
    target.order_content_layout = null;
    target.benyue_order_num = null;
    target.all_order_num = null;

    // Removing each listener ensures a later click cannot reach the detached target.
    lookDetailsView.setOnClickListener(null);
    lookDetailsView = null;
    llConsumeView.setOnClickListener(null);
    llConsumeView = null;
    llContributionView.setOnClickListener(null);
    llContributionView = null;
    llShoppingPointsView.setOnClickListener(null);
    llShoppingPointsView = null;
    llPreferenceView.setOnClickListener(null);
    llPreferenceView = null;
    helfLayoutView.setOnClickListener(null);
    helfLayoutView = null;
  }
}
