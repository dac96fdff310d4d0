// Stand-in for the TT (com.bytedance.sdk.openadsdk) ad SDK: the settings the SDK starts with.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        private final TTAdConfig mConfig = new TTAdConfig();

        public Builder appId(String appId) {
            return this;
        }

        public TTAdConfig build() {
            return mConfig;
        }
    }
}
