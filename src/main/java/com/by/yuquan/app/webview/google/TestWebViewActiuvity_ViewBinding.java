/*
 * Binds the test activity's URL text field and sends clicks on its submit button to onSubmitClick,
 * then clears both on unbind. Both lookups are ButterKnife's required kind, so each view must
 * exist in the source layout.
 */
package com.by.yuquan.app.webview.google;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class TestWebViewActiuvity_ViewBinding implements Unbinder {
  private TestWebViewActiuvity target;

  /**
   * Remembered so that unbind can detach the listener from the same view it was set on.
   */
  private View view2131297967;

  @UiThread
  public TestWebViewActiuvity_ViewBinding(TestWebViewActiuvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestWebViewActiuvity_ViewBinding(final TestWebViewActiuvity target, View source) {
    this.target = target;

    View view;
    target.weburl = Utils.findRequiredViewAsType(source, R.id.weburl, "field 'weburl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmitClick'");
    view2131297967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestWebViewActiuvity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weburl = null;

    view2131297967.setOnClickListener(null);
    view2131297967 = null;
  }
}
