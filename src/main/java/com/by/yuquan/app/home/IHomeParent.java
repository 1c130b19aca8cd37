/*
 * Calls a child page makes to end a refresh and toggle the top button.
 */
package com.by.yuquan.app.home;

public interface IHomeParent {
    void onLoadDataOver();

    void showTopBtn();

    void hideTopBtn();

}
