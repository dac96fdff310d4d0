// Stand-in for the TT (com.bytedance.sdk.openadsdk) ad SDK: the started SDK, which makes ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
