/*
 * Tests the FLAG_DEBUGGABLE bit of the running app's ApplicationInfo flags; any nonzero masked
 * value means true.
 */
package com.rensalia.timer.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtil {

    /**
     * Whether the app is built debuggable.
     */
    public static boolean isDebugVersion(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
