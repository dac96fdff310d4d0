/*
 * Tests MainActivity's timer tab: the type grid seeded on first start, adding and deleting types
 * through its panel, starting and finishing timing records, and the notice dialog read from a file
 * store. Grid, icon grid and list contents are read through freshly built adapter views. Tests
 * that depend on work done off the main thread poll with waitFor, which idles the main looper and
 * sleeps between checks. The notice tests point the system property yyoss.dir at a temporary
 * folder holding notice_timer/notice.json, and After clears the property.
 */
package com.rensalia.timer.Fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.rensalia.timer.Activity.MainActivity;
import com.rensalia.timer.Bean.SQL.ItemBeanSqlUtil;
import com.rensalia.timer.Bean.SQL.NoticeBean;
import com.rensalia.timer.Bean.SQL.NoticeBeanSqlUtil;
import com.rensalia.timer.Bean.SQL.WorksBean;
import com.rensalia.timer.Bean.SQL.WorksBeanSqlUtil;
import com.rensalia.timer.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The timer tab as MainActivity shows it, and the rules those jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class TimerFragmentTest {

    /**
     * JUnit creates this folder before each test and deletes it afterwards; it serves as the
     * notice file store.
     */
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    MainActivity activity;

    @After
    public void clearStore() {
        // Clears the store path so no later test in this JVM inherits it.
        System.clearProperty("yyoss.dir");
    }

    void start() {
        // Each call builds a new MainActivity; a second call checks state that outlives one
        // screen, such as seeding.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A fresh cell of the grid or list, built by the tab's own adapter. */
    View cell(int id, int position) {
        AdapterView<?> view = activity.findViewById(id);
        return view.getAdapter().getView(position, null, view);
    }

    int count(int id) {
        return ((AdapterView<?>) activity.findViewById(id)).getAdapter().getCount();
    }

    String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The add panel's name field (grid cells hold id_name too). */
    EditText name() {
        return activity.findViewById(R.id.id_part_add).findViewById(R.id.id_name);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds of real time, idling the main looper
        // each time so results posted from other threads run; the final assert fails if the
        // condition never held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void firstStartSeedsTypesOnce() {
        start();
        // 18 stored types show as 20 cells, because the fixed 添加 and 删除 cells follow at positions
        // 18 and 19.
        assertEquals(18, ItemBeanSqlUtil.getInstance().searchAll().size());
        assertEquals(20, count(R.id.id_gridview));
        assertEquals("停车", text(cell(R.id.id_gridview, 0), R.id.id_name));
        assertEquals("添加", text(cell(R.id.id_gridview, 18), R.id.id_name));
        assertEquals("删除", text(cell(R.id.id_gridview, 19), R.id.id_name));
        // A second start must not seed again, so the count stays 18.
        start();
        assertEquals(18, ItemBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void addTypeThroughPanel() {
        start();
        // Cell 18 is 添加, which swaps the grid for the add panel.
        cell(R.id.id_gridview, 18).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_part_add).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.id_gridview).getVisibility());
        // Choosing icon 2 gives that cell a background and leaves the others without one; the
        // saved type then takes R.drawable.pt3 as its image.
        cell(R.id.id_gridview_item, 2).performClick();
        assertNotNull(cell(R.id.id_gridview_item, 2).findViewById(R.id.id_item).getBackground());
        assertNull(cell(R.id.id_gridview_item, 0).findViewById(R.id.id_item).getBackground());
        name().setText("冥想");
        activity.findViewById(R.id.id_add).performClick();
        assertEquals(R.drawable.pt3, ItemBeanSqlUtil.getInstance().searchOne("冥想").getImg());
        assertEquals(View.GONE, activity.findViewById(R.id.id_part_add).getVisibility());
        // The new type takes position 18, pushing 添加 and 删除 one place along.
        assertEquals("冥想", text(cell(R.id.id_gridview, 18), R.id.id_name));

        // id_out leaves the panel and resets the chosen icon and name
        cell(R.id.id_gridview, 19).performClick();
        // After the insert, cell 19 is 添加, so the panel opens again before an icon and a name are
        // chosen.
        cell(R.id.id_gridview_item, 2).performClick();
        name().setText("午睡");
        activity.findViewById(R.id.id_out).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.id_part_add).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_gridview).getVisibility());
        assertEquals("", name().getText().toString());
        assertNull(cell(R.id.id_gridview_item, 2).findViewById(R.id.id_item).getBackground());
    }

    @Test
    public void addTypeChecksInOrder() {
        start();
        cell(R.id.id_gridview, 18).performClick();
        EditText name = name();
        View add = activity.findViewById(R.id.id_add);
        // Checks run in order: empty name, existing name, missing icon, then existing name again
        // with an icon chosen; none of them stores a type, so the count stays 18.
        add.performClick();
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        name.setText("学习");
        add.performClick();
        assertEquals("该项目已存在，请重新输入！", ShadowToast.getTextOfLatestToast());
        name.setText("冥想");
        add.performClick();
        assertEquals("请选择图标", ShadowToast.getTextOfLatestToast());
        cell(R.id.id_gridview_item, 0).performClick();
        name.setText("学习");
        add.performClick();
        assertEquals("该项目已存在，请重新输入！", ShadowToast.getTextOfLatestToast());
        assertEquals(18, ItemBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void deleteTypeByBadge() {
        start();
        // Cell 19, 删除, shows delete badges on stored type cells but not on the fixed 添加 cell.
        cell(R.id.id_gridview, 19).performClick();
        assertEquals(View.VISIBLE, cell(R.id.id_gridview, 0).findViewById(R.id.id_del).getVisibility());
        assertEquals(View.GONE, cell(R.id.id_gridview, 18).findViewById(R.id.id_del).getVisibility());
        cell(R.id.id_gridview, 0).findViewById(R.id.id_del).performClick();
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Confirming deletes 停车, so 开车 moves to position 0 and the grid drops to 19 cells.
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(ItemBeanSqlUtil.getInstance().searchOne("停车"));
        assertEquals(19, count(R.id.id_gridview));
        assertEquals("开车", text(cell(R.id.id_gridview, 0), R.id.id_name));
    }

    @Test
    public void startTimingCountsUp() throws Exception {
        start();
        // With no type chosen, start only toasts and stores nothing.
        activity.findViewById(R.id.id_start).performClick();
        assertEquals("请选择计时项目", ShadowToast.getTextOfLatestToast());
        assertEquals(0, WorksBeanSqlUtil.getInstance().searchAll().size());

        // Cell 2 is 学习; starting then stores a record with that title and icon, marked 计时中, and
        // the list shows it.
        cell(R.id.id_gridview, 2).performClick();
        activity.findViewById(R.id.id_start).performClick();
        WorksBean bean = WorksBeanSqlUtil.getInstance().searchAll().get(0);
        assertEquals("学习", bean.getTitle());
        assertEquals(R.drawable.study, bean.getImg());
        assertEquals("计时中", bean.getDone());
        assertEquals(1, count(R.id.id_listview));
        final TextView time = cell(R.id.id_listview, 0).findViewById(R.id.id_time);
        // The running row's text changes while the test polls, so it waits first for the seconds
        // format and then for the text to move on.
        waitFor(() -> time.getText().toString().matches("计时中：\\d+秒"));
        final String first = time.getText().toString();
        waitFor(() -> !time.getText().toString().equals(first));

        // Each tap rebuilds the list and its running row; the old row's timer stops with it.
        long threads = timerThreads();
        // Each round taps the type and builds a new running row; afterwards the thread count must
        // settle back to at most its earlier value.
        for (int i = 0; i < 5; i++) {
            cell(R.id.id_gridview, 2).performClick();
            cell(R.id.id_listview, 0);
        }
        waitFor(() -> timerThreads() <= threads);
    }

    /**
     * Counts live threads whose names start with Timer-, the prefix java.util.Timer gives threads
     * it names itself.
     */
    static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void finishTimingStoresEndTime() {
        // A running record with no end time is stored before start, so the list opens with it.
        WorksBeanSqlUtil.getInstance().add(new WorksBean(null, "2026-01-01 10:00:00", null, "学习", R.drawable.study, "计时中"));
        start();
        assertEquals(1, count(R.id.id_listview));
        // Finishing updates the same record to 完成 with an end time, keeps its start time, and
        // removes it from the running list.
        cell(R.id.id_listview, 0).findViewById(R.id.id_done).performClick();
        List<WorksBean> all = WorksBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, all.size());
        assertEquals("完成", all.get(0).getDone());
        assertEquals("2026-01-01 10:00:00", all.get(0).getStartTime());
        assertNotNull(all.get(0).getEndTime());
        assertEquals(0, count(R.id.id_listview));
    }

    /** The file store holds notice_timer/notice.json with one notice. */
    void noticeStore(String target, String detail) throws Exception {
        // The JSON is built by concatenation, so target and detail must not contain quotes or
        // backslashes.
        File folder = new File(store.getRoot(), "notice_timer");
        folder.mkdirs();
        Files.write(new File(folder, "notice.json").toPath(),
                ("[{\"target\":\"" + target + "\",\"detail\":\"" + detail + "\"}]").getBytes("UTF-8"));
        // Setting the property after writing the file lets the next start read it.
        System.setProperty("yyoss.dir", store.getRoot().getPath());
    }

    /** Waits for the notice dialog, checks its text and taps id_sure. */
    void confirmNotice(String detail) throws Exception {
        // Dialogs shown so far are counted so the wait can spot the new one.
        int shown = ShadowDialog.getShownDialogs().size();
        start();
        waitFor(() -> ShadowDialog.getShownDialogs().size() > shown);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(detail, ((TextView) dialog.findViewById(R.id.id_detail)).getText().toString());
        dialog.findViewById(R.id.id_sure).performClick();
        // id_sure dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noticeShownOncePerTarget() throws Exception {
        start();
        // With no store set, the fetch fails and shows the network toast.
        assertEquals("搜索失败,请检查网络是否连接", ShadowToast.getTextOfLatestToast());
        noticeStore("v1", "第一条");
        confirmNotice("第一条");
        final File downloaded = new File(activity.getExternalFilesDir(null), "notice.json");
        // The fetched file is saved as notice.json in the app's external files dir; deleting it
        // lets the next fetch be detected by the file reappearing.
        assertTrue(downloaded.delete());
        int shown = ShadowDialog.getShownDialogs().size();
        start();
        waitFor(downloaded::exists);
        // Runs the looper for about half a second more so a dialog would have time to show; none
        // does, because target v1 was already confirmed.
        for (int i = 0; i < 10; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // A new target shows its notice again, and the table then holds one notice row, for v2.
        noticeStore("v2", "第二条");
        confirmNotice("第二条");
        List<NoticeBean> notices = NoticeBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, notices.size());
        assertEquals("v2", notices.get(0).target);
    }
}
