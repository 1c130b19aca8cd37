package cn.jiguang.verifysdk.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Stand-in for JVerification, the carriers' one-key number check (a sign-in service that cannot
 * be had here). The check is possible when the device reports a ready SIM with a line number.
 */
public class JVerificationInterface {

    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    public static void setDebugMode(boolean enable) {
    }

    @SuppressLint("MissingPermission")
    public static boolean checkVerifyEnable(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getSimState() == TelephonyManager.SIM_STATE_READY && !TextUtils.isEmpty(tm.getLine1Number());
        } catch (Exception e) {
            return false;
        }
    }

    /** Answers 7000 when the number check is possible, 6001 otherwise. */
    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (initialized && checkVerifyEnable(context)) {
            listener.onResult(7000, "prelogin success");
        } else {
            listener.onResult(6001, "prelogin failed");
        }
    }
}
