package com.by.yuquan.app.webview;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.base.AppUtils;

/**
 * Shows the web page of extra "url" under the title bar, titled by the page; back goes back in
 * the page's history before it closes the screen.
 */
public class AutoWebViewActivity1 extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autowebview_layout);
        setTitleName("");
        findViewById(R.id.titleBar_back).setOnClickListener(this);
        webView = findViewById(R.id.webView);
        open(this, webView);
    }

    /**
     * Opens the screen's extra "url" in the web view and titles the screen by the page (the title
     * text only, so the back button keeps its listener); an empty url is refused. Before the page
     * loads, the web cache is cleared when the server's H5 version changed.
     */
    public static void open(final Activity activity, final WebView webView) {
        final String url = activity.getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showCenter(activity, "网址不能为空");
            activity.finish();
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                ((TextView) activity.findViewById(R.id.titleBar_title)).setText(title);
            }
        });
        AppUtils.checkIsUpdateHtml(activity, new AppUtils.CheckIsUpdatedHtmlLister() {
            @Override
            public void updated(boolean up) {
                if (up) {
                    CacheUtils.getInstance().clearWebViewCacheData();
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(url);
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }
}
