// Stand-in for the GDT (com.qq.e) ad SDK: what a reward video reports to the app.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onADLoad();

    void onADClose();

    void onError(AdError error);
}
