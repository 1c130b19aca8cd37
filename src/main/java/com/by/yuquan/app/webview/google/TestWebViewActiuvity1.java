package com.by.yuquan.app.webview.google;

import com.by.yuquan.app.webview.AutoWebViewActivity1;

/**
 * Opens the address typed in TestWebViewActiuvity (extra "url"), titled by the page; an empty
 * address is refused.
 */
public class TestWebViewActiuvity1 extends AutoWebViewActivity1 {
}
