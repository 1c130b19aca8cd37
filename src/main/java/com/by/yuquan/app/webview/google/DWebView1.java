package com.by.yuquan.app.webview.google;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The system (Google) WebView the web screens of this package lay out.
 */
public class DWebView1 extends WebView {

    public DWebView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
