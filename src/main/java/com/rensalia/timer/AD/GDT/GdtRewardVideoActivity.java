/*
 * Shows one GDT rewarded video each time this screen opens. onCreate builds a RewardVideoAD for
 * the placement that getRewardId picks, and the listener shows the ad as soon as it loads. A close
 * or an error goes to ADSDK's shared result listener through backResult, which also finishes the
 * screen. getRewardId advances a stored counter on every call, so successive launches cycle
 * through five placements.
 */
package com.rensalia.timer.AD.GDT;

import android.app.Activity;
import android.os.Bundle;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.rensalia.timer.AD.ADSDK;
import com.rensalia.timer.AD.MyApp;
import com.rensalia.timer.Util.LogUtil;

/**
 * 广点通激励视频：按轮换序号取广告位加载，关闭、出错或无广告时回报ADSDK并关闭页面
 */
public class GdtRewardVideoActivity extends Activity {
    private static final String TAG = "GdtRewardVideoActivity";
    private RewardVideoAD mRewardVideoAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRewardVideoAd();
    }

    private void loadRewardVideoAd() {
        // The anonymous listener reads mRewardVideoAD, so the field has to be assigned here,
        // before loadAD starts the request.
        mRewardVideoAD = new RewardVideoAD(this, getRewardId(), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                mRewardVideoAD.showAD(GdtRewardVideoActivity.this);
            }

            @Override
            public void onADClose() {
                backResult(true, "广告关闭");
            }

            @Override
            public void onError(AdError adError) {
                LogUtil.d(TAG, "onError:" + adError.getErrorCode() + "：" + adError.getErrorMsg());
                backResult(false, adError.getErrorMsg());
            }
        });
        mRewardVideoAD.loadAD();
    }

    /**
     * 取当前序号的激励视频广告位，序号在1到5之间轮换
     */
    private String getRewardId() {
        int num = ADSDK.getGDTRewardNum(MyApp.getContext());
        // The next number is stored before the placement is read, so the counter moves on even
        // when this load fails. num % 5 + 1 maps 1, 2, 3, 4, 5 to 2, 3, 4, 5, 1; for example 5 % 5
        // + 1 = 1. A stored 0 takes placement 1 through default and stores 1 next, since 0 % 5 + 1
        // = 1.
        ADSDK.setGDTRewardNum(MyApp.getContext(), num % 5 + 1);
        switch (num) {
            case 2:
                return ADSDK.getG_REWARD_VIDEO_ID2(MyApp.getContext());
            case 3:
                return ADSDK.getG_REWARD_VIDEO_ID3(MyApp.getContext());
            case 4:
                return ADSDK.getG_REWARD_VIDEO_ID4(MyApp.getContext());
            case 5:
                return ADSDK.getG_REWARD_VIDEO_ID5(MyApp.getContext());
            default:
                return ADSDK.getG_REWARD_VIDEO_ID1(MyApp.getContext());
        }
    }

    /**
     * Reports first and then finishes. When no listener is set, the screen still closes.
     */
    private void backResult(boolean isSuccess, String result) {
        if (ADSDK.mOnADResultListener != null) {
            ADSDK.mOnADResultListener.result(isSuccess, result);
        }
        finish();
    }
}
