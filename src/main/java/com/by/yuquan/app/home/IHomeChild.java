/*
 * Calls a parent makes on its page: offset check, refresh, scroll-to-top.
 */
package com.by.yuquan.app.home;

public interface IHomeChild {
    void checkOffset();

    void onRefreshEvent();

    void scrollToTop();
}
