/*
 * Holds the application context and the Application instance in static fields that onCreate sets,
 * so getContext and getInstance return null until the Application has been created. A lifecycle
 * callback adds each created activity to mActivityList and removes it when it is destroyed, which
 * lets exit finish every open screen. initAD hands the Application to ADSDK's initialisation.
 */
package com.rensalia.timer.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {

    private static Context mContext;
    private static MyApp mMyApp;
    /**
     * Activities in creation order. An entry stays until that activity's onDestroy.
     */
    private final List<Activity> mActivityList = new ArrayList<>();

    public static Context getContext() {
        return mContext;
    }

    public static MyApp getInstance() {
        return mMyApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        mMyApp = this;
        // Keeps the open screens so that exit() can close them.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivityList.remove(activity);
            }
        });
    }

    public void initAD() {
        ADSDK.getInstance().init(this);
    }

    /**
     * Ends the app by closing every open screen.
     */
    public void exit() {
        // Iterates over a copy because finishing can lead to onActivityDestroyed removing entries
        // from mActivityList. Changing the list under a live iterator would throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
    }
}
