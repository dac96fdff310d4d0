package com.rensalia.timer.Util;

import android.content.Context;

import com.youyi.yyhttplibrary.Bean.AppInfoBean;

public class DataUtil {

    /** The last app config answered by the ad config service. */
    public static AppInfoBean appInfoBean;

    public static void setUserID(Context context, String userID) {
        context.getSharedPreferences("DataUtil", Context.MODE_PRIVATE).edit().putString("setUserID", userID).commit();
    }
}
