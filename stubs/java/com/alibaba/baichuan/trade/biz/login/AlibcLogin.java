package com.alibaba.baichuan.trade.biz.login;

/**
 * Stand-in for Alibaba's Taobao authorisation (a sign-in service that cannot be had here): with
 * no Taobao account to ask, the authorisation is refused.
 */
public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(-1, "淘宝客户端不可用");
    }
}
