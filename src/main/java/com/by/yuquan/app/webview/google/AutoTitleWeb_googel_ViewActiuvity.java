package com.by.yuquan.app.webview.google;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.webview.AutoWebViewActivity1;

/**
 * The web page of extra "url" in the system WebView, titled by the page; back goes back in the
 * page's history before it closes the screen.
 */
public class AutoTitleWeb_googel_ViewActiuvity extends BaseActivity {
    @BindView(R.id.webView) public DWebView1 webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autotitleweb_googel_layout);
        unbinder = ButterKnife.bind(this);
        AutoWebViewActivity1.open(this, webView);
    }

    @OnClick(R.id.titleBar_back) public void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override public void onClick(View v) {

    }
}
