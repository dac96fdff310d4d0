/*
 * Initialises the ad SDK once per process with the given app id; later init calls return at once.
 * get returns the SDK's ad manager.
 */
package com.rensalia.timer.AD.TouTiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲SDK：只初始化一次，之后由get()取得广告管理类
 */
public class TTAdManagerHolder {
    /**
     * Set after the first TTAdSdk.init, so a later init with a different appId is ignored.
     */
    private static boolean mHasInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, String appId) {
        if (mHasInit) {
            return;
        }
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).build());
        mHasInit = true;
    }
}
