/*
 * A process-wide singleton. Between setCSJSplashInfo and clearCSJSplashStaticData it holds the
 * current splash ad, its view and the decor view, and setSupportSplashClickEye sets a support
 * flag. startSplashClickEyeAnimation uses only that flag and its own arguments: it pivots the
 * splash view on the container's bottom-right corner and scales it to 30% over 300 ms. It then
 * removes the view from the container and tells the callback.
 */
package com.rensalia.timer.AD.TouTiao;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 开屏点睛：保存本次开屏广告及其视图，并把开屏视图缩小到右下角
 */
public class SplashClickEyeManager {
    /**
     * Duration in milliseconds, used both for the scale animation and as the value passed to
     * AnimationCallBack.animationStart.
     */
    private static final int ANIMATION_TIME = 300;
    //缩小后的开屏视图占原尺寸的比例
    private static final float CLICK_EYE_SCALE = 0.3f;

    private static final SplashClickEyeManager ourInstance = new SplashClickEyeManager();

    private boolean mIsSupportSplashClickEye;
    private CSJSplashAd mSplashAd;
    private View mSplashView;
    private View mDecorView;

    public static SplashClickEyeManager getInstance() {
        return ourInstance;
    }

    private SplashClickEyeManager() {
    }

    public void setSupportSplashClickEye(boolean isSupportSplashClickEye) {
        mIsSupportSplashClickEye = isSupportSplashClickEye;
    }

    public boolean isSupportSplashClickEye() {
        return mIsSupportSplashClickEye;
    }

    public void setCSJSplashInfo(CSJSplashAd splashAd, View splashView, View decorView) {
        mSplashAd = splashAd;
        mSplashView = splashView;
        mDecorView = decorView;
    }

    public void clearCSJSplashStaticData() {
        mSplashAd = null;
        mSplashView = null;
        mDecorView = null;
    }

    /**
     * 缩小动画：本次广告支持点睛时，开屏视图缩到容器右下角，结束后移出容器
     */
    public void startSplashClickEyeAnimation(final View splashView, final ViewGroup splashContainer, final AnimationCallBack animationCallBack) {
        // In these cases it returns without touching the callback, so neither animationStart nor
        // animationEnd is called.
        if (!mIsSupportSplashClickEye || splashView == null || splashContainer == null) {
            return;
        }
        // Pivot coordinates are relative to the view, so when the view fills the container this
        // puts the pivot at its bottom-right corner. A 1080 by 1920 view ends at 324 by 576 in
        // that corner.
        splashView.setPivotX(splashContainer.getWidth());
        splashView.setPivotY(splashContainer.getHeight());
        // animationStart is called before the animation begins, and animationCallBack must be
        // non-null from here on.
        animationCallBack.animationStart(ANIMATION_TIME);
        splashView.animate().scaleX(CLICK_EYE_SCALE).scaleY(CLICK_EYE_SCALE).setDuration(ANIMATION_TIME)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The view is removed only after the scale animation ends, and
                        // animationEnd follows the removal.
                        splashContainer.removeView(splashView);
                        animationCallBack.animationEnd();
                    }
                });
    }

    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }
}
