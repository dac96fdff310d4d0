/*
 * Loads one rewarded video through TTAdNative for the placement getRewardId picks and shows it as
 * soon as it arrives. The outcome goes to ADSDK's shared result listener before the screen
 * finishes. A close reports success. A load error, a null ad or a playback error reports failure
 * with a message. getRewardId advances a stored counter, so launches cycle through five
 * placements.
 */
package com.rensalia.timer.AD.TouTiao;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.rensalia.timer.AD.ADSDK;
import com.rensalia.timer.AD.MyApp;
import com.rensalia.timer.Util.LogUtil;

/**
 * 穿山甲激励视频：按轮换序号取广告位加载，关闭、出错或无广告时回报ADSDK并关闭页面
 */
public class TTRewardVideoActivity extends Activity {
    private static final String TAG = "TTRewardVideoActivity";
    private TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before loadRewardVideoAd, which uses it at once.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        loadRewardVideoAd();
    }

    private void loadRewardVideoAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getRewardId())
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.d(TAG, "onError:" + code + "：" + message);
                backResult(false, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // A null ad is handled like an error, so the screen still reports and closes.
                if (ad == null) {
                    backResult(false, "没有广告");
                    return;
                }
                // The interaction listener is set before showRewardVideoAd, so this showing's
                // close and playback errors reach backResult.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        backResult(true, "广告关闭");
                    }

                    @Override
                    public void onVideoError() {
                        backResult(false, "视频播放出错");
                    }
                });
                ad.showRewardVideoAd(TTRewardVideoActivity.this);
            }
        });
    }

    /**
     * 取当前序号的激励视频广告位，序号在1到5之间轮换
     */
    private String getRewardId() {
        int num = ADSDK.getTTRewardNum(MyApp.getContext());
        // Same rotation as the GDT screen: the stored next value is num % 5 + 1, so 3 gives 4 and
        // 5 gives 1. A stored 0 falls to default, placement 1, and stores 1. The counter moves
        // even if the load then fails.
        ADSDK.setTTRewardNum(MyApp.getContext(), num % 5 + 1);
        switch (num) {
            case 2:
                return ADSDK.getT_REWARD_VIDEO_ID2(MyApp.getContext());
            case 3:
                return ADSDK.getT_REWARD_VIDEO_ID3(MyApp.getContext());
            case 4:
                return ADSDK.getT_REWARD_VIDEO_ID4(MyApp.getContext());
            case 5:
                return ADSDK.getT_REWARD_VIDEO_ID5(MyApp.getContext());
            default:
                return ADSDK.getT_REWARD_VIDEO_ID1(MyApp.getContext());
        }
    }

    /**
     * Reports when a listener is set, then finishes either way.
     */
    private void backResult(boolean isSuccess, String result) {
        if (ADSDK.mOnADResultListener != null) {
            ADSDK.mOnADResultListener.result(isSuccess, result);
        }
        finish();
    }
}
