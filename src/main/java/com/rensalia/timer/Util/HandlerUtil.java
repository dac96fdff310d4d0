package com.rensalia.timer.Util;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {

    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface OnTimeResult {
        void result(boolean isSuccess);
    }

    /**
     * Calls the result on the main thread after ms milliseconds.
     */
    public static void start(long ms, final OnTimeResult onTimeResult) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onTimeResult.result(true);
            }
        }, ms);
    }

    /**
     * Drops every call still pending.
     */
    public static void stop() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
