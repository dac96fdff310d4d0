/*
 * A singleton that writes NoticeBean rows with replace and reads them all back in id order, using
 * the database from DBHelper.getDB.
 */
package com.rensalia.timer.Bean.SQL;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class NoticeBeanSqlUtil {
    private static final NoticeBeanSqlUtil ourInstance = new NoticeBeanSqlUtil();

    public static NoticeBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private NoticeBeanSqlUtil() {
    }

    /**
     * Inserts the bean, or replaces the row with its id.
     */
    public void add(NoticeBean bean) {
        ContentValues values = new ContentValues();
        values.put("id", bean.id);
        values.put("target", bean.target);
        values.put("detail", bean.detail);
        // A null id inserts a new row with the next id. An existing id overwrites that row.
        DBHelper.getDB().replace("NoticeBean", null, values);
    }

    public List<NoticeBean> searchAll() {
        List<NoticeBean> list = new ArrayList<>();
        // Returns every row sorted by id, or an empty list when the table is empty.
        Cursor cursor = DBHelper.getDB().query("NoticeBean", null, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            list.add(new NoticeBean(cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("target")),
                    cursor.getString(cursor.getColumnIndexOrThrow("detail"))));
        }
        cursor.close();
        return list;
    }
}
