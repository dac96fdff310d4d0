// Stand-in for the TT (com.bytedance.sdk.openadsdk) ad SDK: starts the SDK with its settings and
// hands out its manager (null until started).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager sAdManager;

    public static void init(Context context, TTAdConfig config) {
        sAdManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
