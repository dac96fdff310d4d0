/*
 * Writes RememberDetailBean rows to the RememberDetailBean table and reads one back by title,
 * through one shared instance and the database from DBHelper.getDB().
 */
package com.rensalia.timer.Bean.SQL;

import android.content.ContentValues;
import android.database.Cursor;

public class RememberDetailBeanSqlUtil {
    private static final RememberDetailBeanSqlUtil ourInstance = new RememberDetailBeanSqlUtil();

    public static RememberDetailBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private RememberDetailBeanSqlUtil() {
    }

    /**
     * Inserts the bean, or replaces the row with its id.
     */
    public void add(RememberDetailBean bean) {
        ContentValues values = new ContentValues();
        values.put("id", bean.id);
        values.put("detailID", bean.detailID);
        values.put("title", bean.title);
        values.put("time", bean.time);
        values.put("detail", bean.detail);
        // replace writes the row, first deleting any row it clashes with on a unique key; a SQL
        // error makes it return -1, which is ignored here.
        DBHelper.getDB().replace("RememberDetailBean", null, values);
    }

    /**
     * The newest detail stored under this title (a deleted memorial day leaves its detail), or null.
     */
    public RememberDetailBean searchOne(String title) {
        RememberDetailBean bean = null;
        // Sorting by id DESC puts the newest row first: rows with ids 3 and 7 under one title give
        // the one with id 7.
        Cursor cursor = DBHelper.getDB().query("RememberDetailBean", null, "title = ?", new String[]{title}, null, null, "id DESC");
        // An empty result leaves bean null, and the cursor is closed on both paths.
        if (cursor.moveToFirst()) {
            bean = new RememberDetailBean(cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("detailID")),
                    cursor.getString(cursor.getColumnIndexOrThrow("title")),
                    cursor.getString(cursor.getColumnIndexOrThrow("time")),
                    cursor.getString(cursor.getColumnIndexOrThrow("detail")));
        }
        cursor.close();
        return bean;
    }
}
