/*
 * Saves TomatoBean lists to the TomatoBean table and reads the whole table back, through one
 * shared instance and the database from DBHelper.getDB().
 */
package com.rensalia.timer.Bean.SQL;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class TomatoBeanSqlUtil {
    private static final TomatoBeanSqlUtil ourInstance = new TomatoBeanSqlUtil();

    public static TomatoBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private TomatoBeanSqlUtil() {
    }

    /**
     * Inserts each bean, or replaces the row with its id.
     */
    public void addList(List<TomatoBean> list) {
        // Each bean is written on its own with no transaction, and an empty list writes nothing;
        // replace returns -1 rather than throwing on a SQL error, so a failing row is skipped and
        // the loop goes on.
        for (TomatoBean bean : list) {
            ContentValues values = new ContentValues();
            values.put("id", bean.id);
            values.put("title", bean.title);
            values.put("time", bean.time);
            DBHelper.getDB().replace("TomatoBean", null, values);
        }
    }

    public List<TomatoBean> searchAll() {
        List<TomatoBean> list = new ArrayList<>();
        // Ordered by id ascending; an empty table yields an empty list, not null.
        Cursor cursor = DBHelper.getDB().query("TomatoBean", null, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            list.add(new TomatoBean(cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("title")),
                    cursor.getString(cursor.getColumnIndexOrThrow("time"))));
        }
        cursor.close();
        return list;
    }
}
