package com.by.yuquan.app.webview;

/**
 * The web page of extra "url" (the server's list pages, such as the credit lists), titled by the
 * page; shown as AutoWebViewActivity1 shows its page.
 */
public class AutoTitleWebViewActivity_forApi extends AutoWebViewActivity1 {
}
