// Stand-in for the GDT (com.qq.e) ad SDK: one splash ad slot. This stand-in has no ad service
// behind it, so every fetch is answered "no ad": onNoAD with a code and a message, on the main thread.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final String mPosId;
    private final SplashADListener mListener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        mPosId = posId;
        mListener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onNoAD(new AdError(AdError.NO_AD, AdError.NO_AD_MSG + "：" + mPosId));
            }
        });
    }

    public void showAd(ViewGroup container) {
        throw new IllegalStateException("没有已加载的广告");
    }
}
