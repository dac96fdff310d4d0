/*
 * Builds five list activities one at a time with Robolectric and checks each the same way. The
 * adapter count must match, the first row must show the expected drawable, the setting button must
 * start TimerBaseSetActivity002, and the back button must finish the activity.
 */
package com.rensalia.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The icon list screens list their icons, close on back and open their setting page. */
@RunWith(RobolectricTestRunner.class)
public class TimerBaseSetActivityTest {

    /**
     * cls is built fresh on each call. rows is the expected adapter count, and firstIcon is the
     * drawable resource that the first row's image was created from.
     */
    private void check(Class<? extends Activity> cls, int rows, int firstIcon) {
        Activity activity = Robolectric.buildActivity(cls).setup().get();
        ListView listView = activity.findViewById(R.id.id_listview);
        ListAdapter adapter = listView.getAdapter();
        assertEquals(rows, adapter.getCount());
        // Passing null as convertView makes the adapter inflate a new row for position 0.
        View row = adapter.getView(0, null, listView);
        ImageView img = row.findViewById(R.id.id_img);
        assertEquals(firstIcon, shadowOf(img.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.id_setting).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TimerBaseSetActivity002.class.getName(), next.getComponent().getClassName());

        activity.findViewById(R.id.id_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void iconScreensListCloseAndOpenSettings() {
        check(TimerBaseSetActivity003.class, 40, R.drawable.timer_icon161);
        check(TimerBaseSetActivity004.class, 14, R.drawable.timer_icon161);
        check(TimerBaseSetActivity005.class, 100, R.drawable.timer_icon101);
        check(TimerBaseSetActivity006.class, 100, R.drawable.timer_icon101);
        check(TimerBaseSetActivity007.class, 100, R.drawable.timer_icon101);

        // TimerBaseSetActivity002 has no list to check here, so only its back button is exercised.
        Activity settings = Robolectric.buildActivity(TimerBaseSetActivity002.class).setup().get();
        settings.findViewById(R.id.id_back).performClick();
        assertTrue(settings.isFinishing());
    }
}
