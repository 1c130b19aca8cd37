/*
 * Connects a SuperSearchFragment to its inflated layout: the constructor looks up each view under
 * source by id, stores it in the fragment's fields, and points the search button and the taobao,
 * jingdong and pingduoduo views at the fragment's onFromShopClick. unbind undoes this by nulling
 * the fields and detaching the four click listeners. It can run only once per binding, since the
 * first call clears target.
 */
package com.by.yuquan.app.superSearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.base.view.MyScrollView;

public class SuperSearchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses the null value to detect a second call.
   */
  private SuperSearchFragment target;

  /**
   * The four clickable views are kept here because three of them have no field on the fragment,
   * yet unbind still has to remove their listeners.
   */
  private View searchBtnView;

  private View taobaoView;

  private View jingdongView;

  private View pingduoduoView;

  @UiThread
  public SuperSearchFragment_ViewBinding(final SuperSearchFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has another type;
    // the quoted text names the field in that error.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
    target.superTitleLayout1 = Utils.findRequiredViewAsType(source, R.id.superTitleLayout1, "field 'superTitleLayout1'", LinearLayout.class);
    target.superTitleLayout2 = Utils.findRequiredViewAsType(source, R.id.superTitleLayout2, "field 'superTitleLayout2'", LinearLayout.class);
    target.rlayout = Utils.findRequiredViewAsType(source, R.id.rlayout, "field 'rlayout'", RelativeLayout.class);
    target.jiaocheng = Utils.findRequiredViewAsType(source, R.id.jiaocheng, "field 'jiaocheng'", TextView.class);
    target.taobao_select = Utils.findRequiredViewAsType(source, R.id.taobao_select, "field 'taobao_select'", ImageView.class);
    target.pingduoduo_select = Utils.findRequiredViewAsType(source, R.id.pingduoduo_select, "field 'pingduoduo_select'", ImageView.class);
    target.jingdong_select = Utils.findRequiredViewAsType(source, R.id.jingdong_select, "field 'jingdong_select'", ImageView.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    // One lookup serves both the searchBtn field and its click listener; the cast below checks the
    // type only for the field.
    view = Utils.findRequiredView(source, R.id.searchBtn, "field 'searchBtn' and method 'onFromShopClick'");
    target.searchBtn = Utils.castView(view, R.id.searchBtn, "field 'searchBtn'", Button.class);
    searchBtnView = view;
    // Each listener captures target and forwards the clicked view, so all four views share one
    // handler and only the view argument tells them apart; the debouncing base class filters
    // repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFromShopClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao, "method 'onFromShopClick'");
    taobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFromShopClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingdong, "method 'onFromShopClick'");
    jingdongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFromShopClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pingduoduo, "method 'onFromShopClick'");
    pingduoduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFromShopClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call stops at the exception above.
    this.target = null;

    // Nulling the fields leaves the fragment holding none of these views after unbinding.
    target.myScrollView = null;
    target.superTitleLayout1 = null;
    target.superTitleLayout2 = null;
    target.rlayout = null;
    target.jiaocheng = null;
    target.taobao_select = null;
    target.pingduoduo_select = null;
    target.jingdong_select = null;
    target.search_edit = null;
    target.searchBtn = null;

    // Removing the listeners drops each view's reference to the fragment, which the anonymous
    // listeners captured.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    taobaoView.setOnClickListener(null);
    taobaoView = null;
    jingdongView.setOnClickListener(null);
    jingdongView = null;
    pingduoduoView.setOnClickListener(null);
    pingduoduoView = null;
  }
}
