// Stand-in for the ad config service's library: getAPPInfo asks the service for the app's ad
// settings. There is no such service here, so every request is answered "no config":
// result(false, message, null), on the main thread.
package com.youyi.yyhttplibrary.Core;

import android.os.Handler;
import android.os.Looper;

import com.youyi.yyhttplibrary.Bean.AppInfoBean;

public class YYHttpSDK {
    private static final YYHttpSDK ourInstance = new YYHttpSDK();

    public static YYHttpSDK getInstance() {
        return ourInstance;
    }

    private YYHttpSDK() {
    }

    public void getAPPInfo(final String packageName, final OnAppInfoBeanListener onAppInfoBeanListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onAppInfoBeanListener.result(false, "没有该应用的配置：" + packageName, null);
            }
        });
    }

    public interface OnAppInfoBeanListener {
        void result(boolean isSuccess, String message, AppInfoBean appInfoBean);
    }
}
