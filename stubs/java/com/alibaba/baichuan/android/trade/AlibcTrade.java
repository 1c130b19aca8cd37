// Stand-in for Alibaba's trade SDK page opening (the Taobao shopping service cannot be had here).
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * Opens a Taobao page. With no Taobao app to hand it to, the page is shown in the app's own web
 * page screen, as the SDK does with its H5 fallback; 0 means it was opened.
 */
public class AlibcTrade {

    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback tradeCallback) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.by.yuquan.app.webview.AutoWebViewActivity1");
        intent.putExtra("url", url);
        activity.startActivity(intent);
        return 0;
    }
}
