/*
 * Persists WorksBean timing records in the WorksBean table through one shared instance and the
 * database from DBHelper.getDB(). add writes one record, searchAll reads every record back in id
 * order, and delByID removes records by start time rather than by id.
 */
package com.rensalia.timer.Bean.SQL;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class WorksBeanSqlUtil {
    private static final WorksBeanSqlUtil ourInstance = new WorksBeanSqlUtil();

    public static WorksBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private WorksBeanSqlUtil() {
    }

    /**
     * Inserts the bean, or replaces the row with its id.
     */
    public void add(WorksBean bean) {
        ContentValues values = new ContentValues();
        values.put("id", bean.id);
        values.put("startTime", bean.startTime);
        values.put("endTime", bean.endTime);
        values.put("title", bean.title);
        // img is stored as an int column and read back with getInt in searchAll.
        values.put("img", bean.img);
        values.put("done", bean.done);
        // replace inserts, or on a unique-key clash deletes the old row and inserts this one; on a
        // SQL error it returns -1, which is not checked.
        DBHelper.getDB().replace("WorksBean", null, values);
    }

    public List<WorksBean> searchAll() {
        List<WorksBean> list = new ArrayList<>();
        Cursor cursor = DBHelper.getDB().query("WorksBean", null, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            list.add(new WorksBean(cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("startTime")),
                    cursor.getString(cursor.getColumnIndexOrThrow("endTime")),
                    cursor.getString(cursor.getColumnIndexOrThrow("title")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("img")),
                    cursor.getString(cursor.getColumnIndexOrThrow("done"))));
        }
        cursor.close();
        return list;
    }

    /**
     * Deletes the record that started at this time.
     */
    public void delByID(String startTime) {
        // Matches on the startTime string, so every row with exactly that value is removed, and a
        // value matching no row deletes nothing.
        DBHelper.getDB().delete("WorksBean", "startTime = ?", new String[]{startTime});
    }
}
