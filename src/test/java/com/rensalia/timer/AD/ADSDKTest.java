/*
 * Drives ADSDK.showAD from a plain host activity under Robolectric and checks which ad screen it
 * starts, if any, and the booleans its callback collects. The showAD helper idles the main looper,
 * reads the next started intent, builds that screen through setup, and requires the screen to
 * finish after adding exactly one report. The results list therefore records the whole sequence of
 * reports in a test, including false for calls that start no screen. VIP state, ad type, channel
 * and install time are changed through the app's setters, a static field or the shadow package
 * manager before each call.
 */
package com.rensalia.timer.AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.rensalia.timer.AD.GDT.GdtRewardVideoActivity;
import com.rensalia.timer.AD.GDT.GdtSplashActivity;
import com.rensalia.timer.AD.TouTiao.TTRewardVideoActivity;
import com.rensalia.timer.AD.TouTiao.TTSplashActivity;
import com.rensalia.timer.wxapi.YYPaySDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** ADSDK.showAD through the ad config and ad SDK stand-ins, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class ADSDKTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects every value showAD hands to its callback, in order; JUnit builds a new test
     * instance per test, so each test starts with an empty list.
     */
    private final List<Boolean> results = new ArrayList<>();

    /** Calls showAD as the app does, then runs the ad screen it starts to its report; null: none started. */
    private Class<?> showAD(Activity host, boolean isSplash) throws Exception {
        ADSDK.getInstance().showAD(host, isSplash, results::add);
        // Idles first so any start request posted to the main looper has run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The count is taken before the ad screen is built, so the check below proves that this
        // screen added exactly one report.
        int reports = results.size();
        Activity ad = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // An ad screen must close itself once it has reported; a screen left open fails here.
        assertTrue(ad.isFinishing());
        assertEquals(reports + 1, results.size());
        return type;
    }

    private Class<?> showAD(boolean isSplash) throws Exception {
        // A bare Activity set up by Robolectric serves as the host, so no app screen logic runs
        // around the call.
        return showAD(Robolectric.buildActivity(Activity.class).setup().get(), isSplash);
    }

    @Test
    public void rewardAdRunsToTheRewardScreenWhichReportsBack() throws Exception {
        assertEquals(TTRewardVideoActivity.class, showAD(false));
        assertEquals(List.of(true), results);
    }

    @Test
    public void vipAndNoNetworkGetNoAdScreen() throws Exception {
        // VIP blocks even a reward ad; after VIP is cleared, a null active network blocks a splash
        // ad, and each blocked call still reports false.
        YYPaySDK.setVip(app, true);
        assertNull(showAD(false));
        YYPaySDK.setVip(app, false);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNull(showAD(true));
        assertEquals(List.of(false, false), results);
    }

    @Test
    public void typeTwoAlternatesSplashAndRewardSeparately() throws Exception {
        // With type 2, splash and reward each switch between the TouTiao and GDT screens on their
        // own turn, so the reward call in between does not move the splash turn.
        ADSDK.setADType(app, 2);
        assertEquals(TTSplashActivity.class, showAD(true));
        assertEquals(TTRewardVideoActivity.class, showAD(false));
        assertEquals(GdtSplashActivity.class, showAD(true));
        assertEquals(GdtRewardVideoActivity.class, showAD(false));
        assertEquals(TTSplashActivity.class, showAD(true));
        assertEquals(List.of(true, true, true, true, true), results);
    }

    @Test
    public void splashOnHwChannelWaitsForTheFirstHour() throws Exception {
        // Install time is set to now, so the first-hour rule could apply; on the default channel
        // the splash ad still appears.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.firstInstallTime = System.currentTimeMillis();
        String channel = ADSDK.nowChannel;
        assertEquals(TTSplashActivity.class, showAD(true));
        try {
            // nowChannel is static, so the finally block restores it even if an assertion fails,
            // keeping later tests on the default channel.
            ADSDK.nowChannel = "HW";
            assertNull(showAD(true));
            assertEquals(TTRewardVideoActivity.class, showAD(false));
            // Moving install time back 61 minutes, past the first hour, lets the HW splash through
            // again, giving the final true in the report list.
            info.firstInstallTime = System.currentTimeMillis() - 61 * 60 * 1000L;
            assertEquals(TTSplashActivity.class, showAD(true));
        } finally {
            ADSDK.nowChannel = channel;
        }
        assertEquals(List.of(true, false, true, true), results);
    }
}
