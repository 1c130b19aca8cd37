package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification (carrier sign-in service): the answer of a pre-login.
 */
public interface PreLoginListener {
    void onResult(int code, String content);
}
