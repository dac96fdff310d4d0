/*
 * Checks the history screen reached from the timer tab's title-bar menu: with no records the menu
 * only toasts and starts nothing, with records it opens TimerHistoryActivity. Rows are built
 * through the list's own adapter and read by view id. Tapping a row opens a dialog showing the end
 * time, whose negative button leads to a confirmation that deletes the record from both the table
 * and the list.
 */
package com.rensalia.timer.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.rensalia.timer.Bean.SQL.WorksBean;
import com.rensalia.timer.Bean.SQL.WorksBeanSqlUtil;
import com.rensalia.timer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The timer tab's menu opens the history; the history's rows, 时长 and deletion. */
@RunWith(RobolectricTestRunner.class)
public class TimerHistoryActivityTest {

    static void addWork(String start, String end) {
        // A null end time stores a running record marked 计时中; any end time stores it as 完成.
        WorksBeanSqlUtil.getInstance().add(new WorksBean(null, start, end, "学习", R.drawable.study, end == null ? "计时中" : "完成"));
    }

    static String row(AdapterView<?> list, int position, int id) {
        // Builds a new row with no recycled view, so it shows the adapter's data at this moment
        // rather than what is on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void menuOpensHistoryWhereRecordIsDeleted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup titleBar = main.findViewById(R.id.id_title_bar);
        // The menu is taken to be the title bar's last child, so this depends on the bar's child
        // order.
        View menu = titleBar.getChildAt(titleBar.getChildCount() - 1);
        menu.performClick();
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        addWork("2026-01-01 10:00:00", "2026-01-01 10:00:05");
        addWork("2026-01-02 10:00:00", null);
        menu.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TimerHistoryActivity.class.getName(), intent.getComponent().getClassName());

        TimerHistoryActivity history = Robolectric.buildActivity(TimerHistoryActivity.class, intent).setup().get();
        AdapterView<?> list = history.findViewById(R.id.id_listview);
        assertEquals(2, list.getAdapter().getCount());
        // The record added second sits at position 0 and shows 计时中 in its time cell; the finished
        // record sits at position 1.
        assertEquals("计时中", row(list, 0, R.id.id_time));
        assertEquals("学习", row(list, 1, R.id.id_name));
        assertEquals("2026-01-01 10:00:00", row(list, 1, R.id.id_date));

        list.getAdapter().getView(1, null, list).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("2026-01-01 10:00:05"));
        assertEquals("删除记录", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Deletion takes two steps: the row dialog's negative button opens a second dialog, and
        // that dialog's positive button deletes.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, WorksBeanSqlUtil.getInstance().searchAll().size());
        // The adapter count drops too, so the screen refreshes its data after deleting.
        assertEquals(1, list.getAdapter().getCount());

        ViewGroup historyBar = history.findViewById(R.id.id_title_bar);
        // The title bar's first child is the back control, which finishes the screen.
        historyBar.getChildAt(0).performClick();
        assertTrue(history.isFinishing());
    }
}
