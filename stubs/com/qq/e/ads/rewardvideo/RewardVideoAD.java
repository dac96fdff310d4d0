// Stand-in for the GDT (com.qq.e) ad SDK: one reward video slot. This stand-in has no ad service
// behind it, so every load is answered "no ad": onError with a code and a message, on the main thread.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final String mPosId;
    private final RewardVideoADListener mListener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onError(new AdError(AdError.NO_AD, AdError.NO_AD_MSG + "：" + mPosId));
            }
        });
    }

    public void showAD(Activity activity) {
        throw new IllegalStateException("没有已加载的广告");
    }
}
