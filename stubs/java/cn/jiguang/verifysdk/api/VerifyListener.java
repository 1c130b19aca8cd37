package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification (carrier sign-in service): the answer of a number check, with the
 * token in content.
 */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
