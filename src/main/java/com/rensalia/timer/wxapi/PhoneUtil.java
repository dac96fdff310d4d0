package com.rensalia.timer.wxapi;

import android.content.Context;
import android.os.Build;

import com.rensalia.timer.AD.MyApp;

import java.util.UUID;

/**
 * The device facts the user service is told: one generated device id, kept on this device until
 * DelIMEIOld removes it, and the system's brand, model, OS version and the app's version name.
 */
public class PhoneUtil {

    public static String getIMEI(Context context) {
        String imei = context.getSharedPreferences("PhoneUtil_1", Context.MODE_PRIVATE).getString("IMEI", "");
        if (imei.isEmpty()) {
            imei = UUID.randomUUID().toString().replace("-", "");
            context.getSharedPreferences("PhoneUtil_1", Context.MODE_PRIVATE).edit().putString("IMEI", imei).commit();
        }
        return imei;
    }

    public static void DelIMEIOld(Context context) {
        context.getSharedPreferences("PhoneUtil_1", Context.MODE_PRIVATE).edit().remove("IMEI").commit();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAPPVersionName() {
        try {
            return MyApp.getContext().getPackageManager().getPackageInfo(MyApp.getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
