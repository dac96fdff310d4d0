/*
 * Tests MainActivity's countdown tab with dates read in the Asia/Shanghai zone: the list of
 * memorial days and their day counts, the detail screen, deletion, and the tomato timer grid.
 * Before each test the default zone is set and today is captured, and After restores the zone, so
 * the expected values and the app read one calendar. Helpers store a day in both the memorial and
 * detail tables, build list or grid rows through the tab's adapters, and compute the days to the
 * next yearly return with daysToNext. The tomato test also drives TomatoActivity's countdown by
 * advancing the looper clock.
 */
package com.rensalia.timer.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.rensalia.timer.Activity.MainActivity;
import com.rensalia.timer.Activity.RememberActivity;
import com.rensalia.timer.Activity.TomatoActivity;
import com.rensalia.timer.Bean.SQL.RememberBean;
import com.rensalia.timer.Bean.SQL.RememberBeanSqlUtil;
import com.rensalia.timer.Bean.SQL.RememberDetailBean;
import com.rensalia.timer.Bean.SQL.RememberDetailBeanSqlUtil;
import com.rensalia.timer.Bean.SQL.TomatoBeanSqlUtil;
import com.rensalia.timer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.TimeZone;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The countdown tab as MainActivity shows it, and the list rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class CutDownFragmentTest {

    /**
     * Matches the stored day format with a four-digit year and two-digit month and day, for
     * example 2000年03月05日.
     */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
    TimeZone zone;
    MainActivity activity;
    /**
     * Captured after the zone change, so it is the Shanghai date.
     */
    LocalDate today;

    @Before
    public void chinaTime() {
        // The previous default zone is kept so restoreTime can put it back for other test classes.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        today = LocalDate.now();
    }

    @After
    public void restoreTime() {
        TimeZone.setDefault(zone);
    }

    /** MainActivity with the countdown tab chosen in the bottom navigation. */
    void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_cutdown);
        // Idling lets the tab switch run before views on the tab are looked up.
        shadowOf(getMainLooper()).idle();
    }

    void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void remember(String title, String day) {
        // Both tables get the same title and day; the detail text is 详情 followed by the title,
        // which the detail screen test expects.
        RememberBeanSqlUtil.getInstance().add(new RememberBean(null, title, day, "详情" + title));
        RememberDetailBeanSqlUtil.getInstance().add(new RememberDetailBean(null, "1", title, day, "详情" + title));
    }

    /** A fresh row of the list or grid, built by the tab's own adapter. */
    View row(int id, int position) {
        AdapterView<?> view = activity.findViewById(id);
        return view.getAdapter().getView(position, null, view);
    }

    int count(int id) {
        return ((AdapterView<?>) activity.findViewById(id)).getAdapter().getCount();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    long daysToNext(int month, int day) {
        // Places the month and day in today's year and moves it to next year if that date has
        // already passed: if today is June 10, March 5 falls next year, December 31 falls this
        // year, and today's own month and day give 0.
        LocalDate next = MonthDay.of(month, day).atYear(today.getYear());
        return ChronoUnit.DAYS.between(today, next.isBefore(today) ? next.plusYears(1) : next);
    }

    @Test
    public void listShowsAddImageWhenEmptyThenDaysPassed() {
        start();
        // With no stored days the list is hidden and the add image is shown instead.
        assertEquals(View.GONE, activity.findViewById(R.id.id_listview_countdown).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_add_countdown_img).getVisibility());

        remember("相识", "2000年03月05日");
        // Tapping the countdown sub-tab reloads the list after the row was stored.
        tap(R.id.id_countdown);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_listview_countdown).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.id_add_countdown_img).getVisibility());
        View row = row(R.id.id_listview_countdown, 0);
        assertEquals("相识", text(row, R.id.id_title));
        // id_allday counts the days from the stored date, March 5 2000 here, up to today, followed
        // by 天.
        assertEquals(ChronoUnit.DAYS.between(LocalDate.of(2000, 3, 5), today) + "天", text(row, R.id.id_allday));
        assertEquals(daysToNext(3, 5) + "天", text(row, R.id.id_nextday));
    }

    /**
     * Today's row (no count, 已经 hidden), 元旦 counted to next year, which the list test does not reach, and
     * 国庆 stored without its day's leading zero.
     * The order check reads the clock: it catches past dates sorted first only when run from January to about mid-May.
     */
    @Test
    public void upcomingDaysFirstAndNextAnniversaryAcrossYearEnd() {
        // Rows are stored out of display order, so the loop below checks sorting rather than
        // insertion order.
        remember("元旦", "2000年01月01日");
        remember("今天", today.format(DAY));
        remember("除夕", "2000年12月31日");
        remember("国庆", "2000年10月1日");
        start();
        assertEquals(4, count(R.id.id_listview_countdown));
        long last = -1;
        for (int i = 0; i < 4; i++) {
            View row = row(R.id.id_listview_countdown, i);
            String title = text(row, R.id.id_title);
            // Each title maps to its expected count; 今天 falls through to the last branch and
            // expects 0.
            long expected = title.equals("元旦") ? daysToNext(1, 1) : title.equals("国庆") ? daysToNext(10, 1)
                    : title.equals("除夕") ? daysToNext(12, 31) : 0;
            String next = text(row, R.id.id_nextday);
            assertEquals(title, expected + "天", next);
            // Strips the trailing 天 to compare counts, which must not decrease down the list.
            long days = Long.parseLong(next.substring(0, next.length() - 1));
            assertTrue("a later date this year comes before an earlier one", days >= last);
            last = days;
            if (title.equals("今天")) {
                assertEquals("", text(row, R.id.id_allday));
                assertEquals(View.GONE, row.findViewById(R.id.id_arily).getVisibility());
            }
        }
    }

    @Test
    public void rowOpensRememberActivityWithItsDetail() {
        remember("相识", "2000年03月05日");
        start();
        // Clicking a freshly built row runs the click handler the adapter attached to it.
        row(R.id.id_listview_countdown, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RememberActivity.class.getName(), intent.getComponent().getClassName());
        RememberActivity detail = Robolectric.buildActivity(RememberActivity.class, intent).setup().get();
        String all = text(detail, R.id.id_day) + text(detail, R.id.id_nextday) + text(detail, R.id.id_detail);
        // Date label, next-anniversary count and the detail text stored by remember, joined in
        // that order.
        assertEquals("日期：2000年03月05日距下一个纪念日还有" + daysToNext(3, 5) + "天详情相识", all);
        ViewGroup bar = detail.findViewById(R.id.id_title_bar);
        ArrayList<View> title = new ArrayList<>();
        bar.findViewsWithText(title, "相识", View.FIND_VIEWS_WITH_TEXT);
        // The title appears exactly once in the detail screen's title bar.
        assertEquals(1, title.size());
        bar.getChildAt(0).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void delAsksThenDeletesByTitle() {
        remember("相识", "2000年03月05日");
        start();
        row(R.id.id_listview_countdown, 0).findViewById(R.id.id_del).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要删除这条记录吗？", shadowOf(dialog).getTitle().toString());
        // Deletion goes by title, so a lookup by that title then gives null, and with no rows left
        // the add image returns.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(RememberBeanSqlUtil.getInstance().searchOne("相识"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_add_countdown_img).getVisibility());
    }

    @Test
    public void tomatoTabSeedsOnceAndCellCountsDown() {
        start();
        // Switching to tomato, back and to tomato again checks that the 15 default tomato rows are
        // seeded only once.
        tap(R.id.id_tomato);
        tap(R.id.id_countdown);
        tap(R.id.id_tomato);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_part_tomato).getVisibility());
        assertEquals(15, TomatoBeanSqlUtil.getInstance().searchAll().size());
        assertEquals(15, count(R.id.id_gridview_tomato));
        View cell = row(R.id.id_gridview_tomato, 0);
        assertEquals("冥想", text(cell, R.id.id_title));
        cell.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The first cell passes its time as a string extra, which TomatoActivity shows as minutes
        // and seconds: 3 becomes 03:00.
        assertEquals("3", intent.getStringExtra("time"));

        ActivityController<TomatoActivity> left = Robolectric.buildActivity(TomatoActivity.class, intent).setup();
        TomatoActivity tomato = left.get();
        assertEquals("03:00", text(tomato, R.id.id_time));
        // One second of looper time takes the count down by one second.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("02:59", text(tomato, R.id.id_time));
        // The controller is driven through pause, stop and destroy so the screen's teardown runs
        // before the clock is advanced.
        left.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("leaving stops the count", "02:59", text(tomato, R.id.id_time));

        tomato = Robolectric.buildActivity(TomatoActivity.class, intent).setup().get();
        // Four minutes passes the three-minute count, so the text ends on the finished message.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertEquals("时间到！", text(tomato, R.id.id_time));
    }

    /**
     * Activity overload of text; the View overload above serves rows and cells.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
