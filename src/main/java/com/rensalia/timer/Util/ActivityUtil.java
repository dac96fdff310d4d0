/*
 * Starts an activity of the given class from any Context.
 */
package com.rensalia.timer.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityUtil {

    /**
     * Opens the given screen.
     */
    public static void skipActivity(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        // A context that is not an Activity has no task to launch into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
