/*
 * Exercises the memorial-day add screen under the zh-rCN locale: opening it from MainActivity's
 * countdown tab, choosing a date through its DatePickerDialog, and the checks the save button
 * runs. The static helpers idle the main looper after each click, find buttons by their visible
 * text and read TextViews by id. The first test repeats saves until one passes without the random
 * ad, driving any ad screen that is started so the add screen can finish. Stored rows are read
 * back through RememberBeanSqlUtil and RememberDetailBeanSqlUtil.
 */
package com.rensalia.timer.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rensalia.timer.Bean.SQL.RememberBean;
import com.rensalia.timer.Bean.SQL.RememberBeanSqlUtil;
import com.rensalia.timer.Bean.SQL.RememberDetailBeanSqlUtil;
import com.rensalia.timer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a memorial day: opened from the countdown tab, its date picker and its save checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AddRememberActivityTest {

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Collects views whose text contains the string, ignoring case; the first match is
        // clicked, and no match makes get(0) throw IndexOutOfBoundsException.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    static void pick(Activity activity, int year, int month, int day) {
        activity.findViewById(R.id.id_chosetime).performClick();
        // The latest shown dialog is taken to be the picker the date field just opened, so the
        // cast fails if some other dialog was shown after it.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in DatePickerDialog, so 5 is June; the positive button then hands
        // the chosen date to the screen's listener.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void addFromTabStoresBothBeansAndCloses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_cutdown);
        idle();
        // The add button lives on the countdown tab, so the tab is selected and the looper idled
        // before it is clicked.
        main.findViewById(R.id.id_add_countdown).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // A save runs a random ad one time in three; save until a save without one is seen.
        boolean noAd = false;
        for (int i = 0; i < 20 && !noAd; i++) {
            // Each round builds a new screen from the same intent and uses a new title, because a
            // title already stored is rejected by the save checks.
            AddRememberActivity add = Robolectric.buildActivity(AddRememberActivity.class, intent).setup().get();
            ((EditText) add.findViewById(R.id.id_title)).setText("生日" + i);
            pick(add, 2016, 5, 4);
            // Clears earlier toasts so the latest toast read below belongs to this save.
            ShadowToast.reset();
            tap(add.findViewById(R.id.id_title_bar), "保存");
            RememberBean bean = RememberBeanSqlUtil.getInstance().searchOne("生日" + i);
            assertEquals("2016年06月04日", bean.getDay());
            // A save with no detail text also stores a detail row holding this default prompt.
            assertEquals("未添加详情记录，是否补充？", RememberDetailBeanSqlUtil.getInstance().searchOne("生日" + i).getDetail());
            noAd = !"随机广告，马上回来！".equals(ShadowToast.getTextOfLatestToast());
            // The ad path closes once the ad screen (the stand-in has no ad) reports back.
            for (int j = 0; j < 100 && !add.isFinishing(); j++) {
                // Advances the looper clock in 100 ms steps so delayed posts run, and builds any
                // ad screen that was started so it can report back to the add screen.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent ad = shadowOf(add).getNextStartedActivity();
                if (ad != null) {
                    Robolectric.buildActivity(Class.forName(ad.getComponent().getClassName()).asSubclass(Activity.class), ad).setup();
                }
                // The short real sleep lets work on other threads progress between looper steps.
                Thread.sleep(10);
            }
            assertTrue(add.isFinishing());
        }
        assertTrue(noAd);
    }

    @Test
    public void saveChecksEmptyTitleThenStoredTitleThenDate() {
        // A row already stored under this title makes the second save hit the duplicate check.
        RememberBeanSqlUtil.getInstance().add(new RememberBean(null, "生日", "2016年06月04日", ""));
        AddRememberActivity add = Robolectric.buildActivity(AddRememberActivity.class).setup().get();
        View bar = add.findViewById(R.id.id_title_bar);
        // Checks run in this order: empty title, stored title, then missing date; each failure
        // only toasts, so nothing is stored and the screen stays open.
        tap(bar, "保存");
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.id_title)).setText("生日");
        tap(bar, "保存");
        assertEquals("该纪念日已存在，请重新输入！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.id_title)).setText("春节");
        tap(bar, "保存");
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        assertNull(RememberBeanSqlUtil.getInstance().searchOne("春节"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void datePickerPadsOneDigitMonthAndDay() {
        AddRememberActivity add = Robolectric.buildActivity(AddRememberActivity.class).setup().get();
        // Each pick checks zero padding: June 4 gives 06 and 04, month index 0 gives 01, and
        // two-digit values such as 11, 14 and 25 stay as they are.
        pick(add, 2016, 5, 4);
        assertEquals("2016年06月04日", text(add, R.id.id_time));
        pick(add, 2016, 0, 14);
        assertEquals("2016年01月14日", text(add, R.id.id_time));
        pick(add, 2016, 10, 6);
        assertEquals("2016年11月06日", text(add, R.id.id_time));
        pick(add, 2016, 10, 25);
        assertEquals("2016年11月25日", text(add, R.id.id_time));
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void datePickerGivesTheChineseDateOnAnEnglishDevice() {
        AddRememberActivity add = Robolectric.buildActivity(AddRememberActivity.class).setup().get();
        // Under en-rUS the field still shows the year, month and day characters with padding, so
        // the text does not follow the device locale's date format.
        pick(add, 2016, 5, 4);
        assertEquals("2016年06月04日", text(add, R.id.id_time));
    }
}
