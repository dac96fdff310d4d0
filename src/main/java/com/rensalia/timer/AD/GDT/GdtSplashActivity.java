/*
 * Fetches one GDT splash ad into a full-screen container and closes the screen once the ad is
 * dismissed, no ad comes back, or the user returns after leaving the screen. Each outcome is
 * reported to ADSDK's shared result listener. loadSplashAd only fetches; the onADLoaded callback
 * puts the ad into mSplashContainer. onStop sets mForceGoMain, so the next onResume reports
 * success and closes, for example after an ad click opened another screen.
 */
package com.rensalia.timer.AD.GDT;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.rensalia.timer.AD.ADSDK;
import com.rensalia.timer.AD.MyApp;
import com.rensalia.timer.R;
import com.rensalia.timer.Util.LogUtil;

/**
 * 广点通开屏：加载一个开屏广告全屏展示，广告关闭、无广告或从广告页返回时回报ADSDK并关闭页面
 */
public class GdtSplashActivity extends Activity {
    private static final String TAG = "GdtSplashActivity";
    /**
     * Timeout in milliseconds handed to SplashAD, so 3000 means three seconds.
     */
    private static final int AD_TIME_OUT = 3000;
    private SplashAD mSplashAD;
    private FrameLayout mSplashContainer;//开屏广告展示区
    /**
     * Set in onStop and read in onResume. It stays true once set, so every later resume of this
     * screen closes it.
     */
    private boolean mForceGoMain;//是否强制跳转到主页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_splash_tt);
        mSplashContainer = findViewById(R.id.splash_container);
        loadSplashAd();
    }

    @Override
    protected void onResume() {
        if (mForceGoMain) {
            // Reached when the screen comes back after being stopped. This counts as success, with
            // an empty message.
            goToMainActivity(true, "");
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    private void loadSplashAd() {
        mSplashAD = new SplashAD(this, ADSDK.getG_SPLASH_ID(MyApp.getContext()), new SplashADListener() {
            @Override
            public void onADLoaded(long expireTimestamp) {
                mSplashAD.showAd(mSplashContainer);
            }

            @Override
            public void onADDismissed() {
                goToMainActivity(true, "");
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.d(TAG, "onNoAD:" + adError.getErrorCode() + "：" + adError.getErrorMsg());
                goToMainActivity(false, adError.getErrorMsg());
            }
        }, AD_TIME_OUT);
        // fetchAdOnly loads without displaying. Display happens later in onADLoaded, with showAd
        // on the container that setContentView created.
        mSplashAD.fetchAdOnly();
    }

    /***
     * 跳转到主页面
     */
    private void goToMainActivity(boolean isSuccess, String result) {
        if (ADSDK.mOnADResultListener != null) {
            ADSDK.mOnADResultListener.result(isSuccess, result);
        }
        //移除开屏广告的View，避免开屏广告在主页面展示出来
        mSplashContainer.removeAllViews();
        finish();
    }

    /***
     * 开屏过程中禁止返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps Back and Home from reaching the default key
        // handling while the splash is up.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
