// Stand-in for the TT (com.bytedance.sdk.openadsdk) ad SDK: a loaded reward video. The stand-in
// never loads one, so this only names what a reward video offers its callers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        void onAdClose();

        void onVideoError();
    }
}
