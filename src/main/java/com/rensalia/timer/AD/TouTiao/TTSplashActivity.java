/*
 * Shows a full-screen splash ad from the ad SDK, then closes and hands control back through
 * ADSDK.mOnADResultListener. onCreate builds the ad client and calls loadSplashAd. When the ad
 * loads, it is shown in the container. When it renders, the ad, download and click-eye listeners
 * are attached. Any failure or ad close calls goToMainActivity. mForceGoMain ties onStop to
 * onResume, so a screen that was left and then returned to closes at once. SplashClickEyeListener
 * and SplashClickEyeManager share the ad, its view and the container to run the shrink animation
 * into the click-eye view.
 */
package com.rensalia.timer.AD.TouTiao;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.rensalia.timer.AD.ADSDK;
import com.rensalia.timer.AD.MyApp;
import com.rensalia.timer.R;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

public class TTSplashActivity extends Activity {
    private static final String TAG= "SplashActivity00";
    /**
     * Passed as the timeout argument of mTTAdNative.loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * Set only in onSplashLoadSuccess. The render success callback reads this field rather than
     * its own argument, so it relies on load success having run first.
     */
    private CSJSplashAd mSplashAd;
    private FrameLayout mSplashContainer;//开屏广告展示区
    /**
     * Set true in onStop. onResume then closes the screen, so coming back to this activity after
     * leaving it skips straight past the ad.
     */
    private boolean mForceGoMain;//是否强制跳转到主页面
    private TTAdNative mTTAdNative;
    //splash点睛相关
    private CSJSplashAd.SplashClickEyeListener mSplashClickEyeListener;
    private SplashClickEyeManager mSplashClickEyeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android does not allow window features to be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_splash_tt);
        mSplashContainer = findViewById(R.id.splash_container);
        // The ad client must exist before loadSplashAd, which uses it straight away.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        loadSplashAd();
    }

    @Override
    protected void onResume() {
        // Checked before super.onResume, so a screen that was stopped finishes instead of showing
        // the ad again.
        if(mForceGoMain){
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    private void loadSplashAd(){
        // Click-eye is switched off for each new load. Only onSplashClickEyeReadyToShow switches
        // it back on.
        SplashClickEyeManager.getInstance().setSupportSplashClickEye(false);
        // The express size is given in dp and the image size in px. The height is read in px and
        // converted with px2dip, so both sizes describe the same full screen.
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        int imageWidth = UIUtils.getScreenWidthInPx(this);
        int imageHeight = UIUtils.getScreenHeight(this);
        float expressViewHeight = UIUtils.px2dip(this, imageHeight);
        //创建广告请求参数AdSlot
        AdSlot adSlot=new AdSlot.Builder()
                .setCodeId(ADSDK.getT_SPLASH_ID(MyApp.getContext()))
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(imageWidth,imageHeight)
                .build();
        CSJSplashAd.SplashAdListener splashAdListener = new SplashAdListener(this);
        //请求广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Log.e(TAG, "CSJActivity-onSplashRenderSuccess");
                mSplashAd.setSplashAdListener(splashAdListener);
                //下载类广告（交互类型4）添加download监听器
                if (ad.getInteractionType() == 4) {
                    SplashDownloadListener downloadListener = new SplashDownloadListener();
                    mSplashAd.setDownloadListener(downloadListener);
                }
                // The click-eye setup gets the view from the callback's own ad, while its
                // listeners were set on mSplashAd.
                initSplashClickEyeData(mSplashAd, ad.getSplashView());
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                Log.e(TAG, "CSJActivity-onSplashLoadSuccess");
                // A null ad ends here with nothing shown, mSplashAd unset and no move to the next
                // screen.
                if (ad == null) {
                    return;
                }
                // Stored before showing, so the render success callback can reach the ad through
                // mSplashAd.
                mSplashAd = ad;
                mSplashAd.showSplashView(mSplashContainer);
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.e(TAG, "CSJActivity-onSplashLoadFail, errorCode: " + error.getCode() + ", errorMsg: " + error.getMsg());
                log(error.getMsg());
                // Both failure paths leave through goToMainActivity, which still reports true to
                // the result listener.
                goToMainActivity();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Log.e(TAG, "CSJActivity-onSplashRenderFail, errorCode: " + error.getCode() + ", errorMsg: " + error.getMsg());
                log(error.getMsg());
                goToMainActivity();
            }

        } , AD_TIME_OUT);
    }

    /**
     * A non-static inner class, created once per load in loadSplashAd. Its close callback calls
     * the outer goToMainActivity, while its logging goes through the weak activity reference.
     */
    public class SplashAdListener implements CSJSplashAd.SplashAdListener{
        public WeakReference<Activity> mContextRef;

        public SplashAdListener(Activity context) {
            this.mContextRef = new WeakReference<Activity>(context);
        }

        /**
         * Logs non-empty text, and only while the activity is alive.
         */
        private void log(Context context, String str){
            if (context == null) {
                return;
            }
            if(!TextUtils.isEmpty(str)){
                Log.d(TAG, "ADSDK=" + str);
            }
        }

        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            Log.d(TAG, "onAdShow");
            log(mContextRef.get(), "开屏广告展示");

        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            Log.d(TAG, "onAdClicked");
            log(mContextRef.get(), "开屏广告点击");

        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            // closeType 1, 2 and 3 only choose the log text. Every close type, including any other
            // value, ends in goToMainActivity.
            if (closeType == 1) {
                log(mContextRef.get(), "开屏广告点击跳过 ");
            } else if (closeType == 2) {
                log(mContextRef.get(), "开屏广告点击倒计时结束");
            } else if (closeType == 3) {
                log(mContextRef.get(), "点击跳转");
            }
            goToMainActivity();
        }
    }

    /**
     * Unlike the inner listener's log, this one has no null or empty check. Only the load and
     * render failure paths use it.
     */
    private void log(String str){
        Log.d(TAG, "ADSDK=" + str);
    }

    /***
     * 跳转到主页面
     */
    private void goToMainActivity() {
        // The listener is a static field on ADSDK and may be null. When set, it gets true with an
        // empty message on every exit path, whether the ad showed or failed.
        if (ADSDK.mOnADResultListener != null) {
            ADSDK.mOnADResultListener.result(true, "");
        }
        //移除开屏广告的View，避免开屏广告在主页面展示出来
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    //splash点睛相关
    private void initSplashClickEyeData(CSJSplashAd splashAd, View splashView) {
        // Click-eye needs both the ad and its view. If either is null, neither the listener nor
        // the manager's info is set, so click-eye never starts for this ad.
        if (splashAd != null && splashView != null) {
            mSplashClickEyeListener = new SplashClickEyeListener(this, splashAd, mSplashContainer, splashView);
            splashAd.setSplashClickEyeListener(mSplashClickEyeListener);

            mSplashClickEyeManager = SplashClickEyeManager.getInstance();
            mSplashClickEyeManager.setCSJSplashInfo(splashAd, splashView, getWindow().getDecorView());
        }
    }

    /***
     * 监听下载状态
     */
    public static class SplashDownloadListener implements TTAppDownloadListener {
        /**
         * Kept per listener instance, so "downloading" is logged once per ad even though
         * onDownloadActive keeps firing.
         */
        private boolean hasShow = false;
        @Override
        public void onIdle() {

        }
        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (!hasShow) {
                Log.d(TAG, "下载中...");
                hasShow = true;
            }
        }
        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载暂停...");
        }
        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载失败...");
        }
        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d(TAG, "下载完成...");
        }
        @Override
        public void onInstalled(String fileName, String appName) {
            Log.d(TAG, "安装完成...");
        }
    }

    /***
     * 处理返回键和Home键,开屏过程中禁止返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key-downs return false without reaching super.onKeyDown. All other keys
        // keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理点睛按钮的点击和关闭事件所需的监听器
     */
    public static class SplashClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        private CSJSplashAd mSplashAd;
        /**
         * Held as a SoftReference so the listener, which is set on the ad, does not by itself hold
         * the activity. Every use must check get() for null.
         */
        private SoftReference<Activity> mActivity;
        private ViewGroup mSplashContainer;
        private View mSplashView;

        public SplashClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup splashContainer,
                                      View splashView) {
            mActivity = new SoftReference<>(activity);
            mSplashAd = splashAd;
            mSplashContainer = splashContainer;
            mSplashView = splashView;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd bean) {
            Log.d("TTSplashActivity", "onSplashClickEyeCanShow ");
            //通过配置管理类设置本次广告可进行点睛操作
            SplashClickEyeManager.getInstance().setSupportSplashClickEye( true);
            startSplashAnimationStart(bean);
        }

        @Override
        public void onSplashClickEyeClick() {
            Log.d("TTSplashActivity", "onSplashClickEyeClick 点睛点击");
        }

        @Override
        public void onSplashClickEyeClose() {
            Log.d("TTSplashActivity", "onSplashClickEyeClose");
            SplashClickEyeManager mgr = SplashClickEyeManager.getInstance();
            //当点睛或关闭时，将配置管理类点睛标识清除
            mgr.isSupportSplashClickEye();
            // Clears the ad data the manager holds when the click-eye view closes. animationEnd
            // clears the same data after showing it.
            mgr.clearCSJSplashStaticData();
        }

        /**
         * 关闭闪屏页面
         */
        private void finishActivity() {
            if(null == mActivity.get()){
                return;
            }
            mActivity.get().finish();
        }

        /**
         *  执行闪屏页面的动画效果--缩小动画的开始动作
         */
        private void startSplashAnimationStart(final CSJSplashAd bean) {
            // Without the activity, the ad or the container, the animation does not run and the
            // click-eye view is never shown.
            if (null == mActivity.get() || null == bean || null == mSplashContainer) {
                return;
            }

            SplashClickEyeManager.getInstance().startSplashClickEyeAnimation(mSplashView, mSplashContainer,
                    new SplashClickEyeManager.AnimationCallBack() {
                        @Override
                        public void animationStart(int animationTime) {
                        }
                        @Override
                        public void animationEnd() {
                            // The click-eye view appears only after the shrink animation ends, in
                            // the same container that held the splash.
                            bean.showSplashClickEyeView(mSplashContainer);
                            //当点睛或关闭时，将配置管理类点睛标识清除
                            SplashClickEyeManager mgr = SplashClickEyeManager.getInstance();
                            mgr.clearCSJSplashStaticData();
                        }
                    });
        }

    }
}
