/*
 * Posts every toast to a Handler on the main looper, so callers on worker threads can ask for one.
 * The text is shown briefly, and centered when showCenter is used.
 */
package com.by.yuquan.app.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts that may be asked for from any thread: they are always shown on the main thread.
 */
public class ToastUtils {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(Context context, String text) {
        show(context, text, false);
    }

    public static void showCenter(Context context, String text) {
        show(context, text, true);
    }

    private static void show(Context context, final String text, final boolean center) {
        // The application context outlives the caller, so a toast posted after an Activity closes
        // does not hold on to that Activity.
        final Context app = context.getApplicationContext();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(app, text, Toast.LENGTH_SHORT);
                if (center) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
            }
        });
    }
}
