package com.by.yuquan.base;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The 60-second wait after an SMS code is sent: execute() runs once at the start, then the
 * handler gets what 0 with the seconds left (arg1) each second and what 1 at the end. A start
 * while it runs is ignored, so a code is not sent twice.
 */
public class CountDownTime {

    private static final int SECONDS = 60;
    private Timer timer;

    public synchronized void start(final Handler handler, OnExecuteChangeListerner listener) {
        if (timer != null) {
            return;
        }
        listener.execute();
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            private int left = SECONDS;

            @Override
            public void run() {
                left--;
                if (left > 0) {
                    Message message = handler.obtainMessage(0);
                    message.arg1 = left;
                    handler.sendMessage(message);
                } else {
                    handler.sendEmptyMessage(1);
                    stop();
                }
            }
        }, 0, 1000);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface OnExecuteChangeListerner {
        void execute();
    }
}
