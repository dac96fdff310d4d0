/*
 * Follows the launch path end to end: SplashActivity starts the TouTiao splash ad screen, that
 * screen finishes, and SplashActivity then starts MainActivity and finishes too. MainActivity is
 * built from the captured intent and its tabs are clicked in turn, checking the fragment in the
 * main frame after each click. The main looper is idled after every step so posted starts and
 * fragment transactions complete before anything is checked.
 */
package com.rensalia.timer.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.rensalia.timer.AD.TouTiao.TTSplashActivity;
import com.rensalia.timer.Fragment.CutDownFragment;
import com.rensalia.timer.Fragment.TimerFragment;
import com.rensalia.timer.R;
import com.rensalia.timer.wxapi.PaySettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher runs the splash ad path, then MainActivity switches its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherPassesTheSplashAdAndOpensMainWithItsTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent adIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(TTSplashActivity.class.getName(), adIntent.getComponent().getClassName());

        // Building the ad screen from the captured intent lets its report reach SplashActivity;
        // only after that does the splash finish and start MainActivity.
        TTSplashActivity ad = Robolectric.buildActivity(TTSplashActivity.class, adIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isFinishing());
        assertTrue(splash.isFinishing());
        Intent mainIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The timer tab is the one shown before any tab is clicked.
        assertTrue(shownTab(main) instanceof TimerFragment);
        main.findViewById(R.id.id_cutdown).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(main) instanceof CutDownFragment);
        main.findViewById(R.id.id_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(main) instanceof PaySettingFragment);
    }

    private static Fragment shownTab(MainActivity main) {
        // Reads the fragment held by id_main_framelayout; requiring it to be visible checks that
        // the click really showed that tab.
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout);
        assertTrue(fragment.isVisible());
        return fragment;
    }
}
