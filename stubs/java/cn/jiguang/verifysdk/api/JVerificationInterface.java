package cn.jiguang.verifysdk.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Stand-in for JVerification, the carriers' one-key number check (a sign-in service that cannot
 * be had here). The check is possible when the device reports a ready SIM with a line number;
 * its token carries that number, which the carrier's server (the backend stand-in) reads back.
 */
public class JVerificationInterface {

    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    public static void setDebugMode(boolean enable) {
    }

    public static boolean checkVerifyEnable(Context context) {
        return !TextUtils.isEmpty(lineNumber(context));
    }

    @SuppressLint("MissingPermission")
    private static String lineNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getSimState() == TelephonyManager.SIM_STATE_READY ? tm.getLine1Number() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The number check: 6000 with a token for the device's number, or 6001. */
    public static void loginAuth(Context context, VerifyListener listener) {
        String number = lineNumber(context);
        if (TextUtils.isEmpty(number)) {
            listener.onResult(6001, "no number to check", "");
        } else {
            listener.onResult(6000, "jv-" + number + "-" + UUID.randomUUID().toString().replace("-", ""), "CM");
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
