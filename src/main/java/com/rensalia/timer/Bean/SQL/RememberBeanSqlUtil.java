/*
 * A stateless singleton that maps RememberBean objects to the RememberBean table through
 * DBHelper.getDB. Writes use replace, and the list queries share one private search ordered by id.
 * Lookup and delete both go by title, not by id.
 */
package com.rensalia.timer.Bean.SQL;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class RememberBeanSqlUtil {
    private static final RememberBeanSqlUtil ourInstance = new RememberBeanSqlUtil();

    public static RememberBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private RememberBeanSqlUtil() {
    }

    /**
     * Inserts the bean, or replaces the row with its id.
     */
    public void add(RememberBean bean) {
        ContentValues values = new ContentValues();
        values.put("id", bean.id);
        values.put("title", bean.title);
        values.put("day", bean.day);
        values.put("detail", bean.detail);
        // A null id inserts a new row. An existing id overwrites that row with all four columns.
        DBHelper.getDB().replace("RememberBean", null, values);
    }

    public List<RememberBean> searchAll() {
        return search(null, null);
    }

    /**
     * The memorial day with this title, or null.
     */
    public RememberBean searchOne(String title) {
        List<RememberBean> list = search("title = ?", new String[]{title});
        // When several memorial days share a title, the one with the lowest id is returned.
        return list.size() == 0 ? null : list.get(0);
    }

    /**
     * Removes every row whose title matches the argument.
     */
    public void delByID(String title) {
        DBHelper.getDB().delete("RememberBean", "title = ?", new String[]{title});
    }

    private List<RememberBean> search(String selection, String[] args) {
        List<RememberBean> list = new ArrayList<>();
        // A null selection returns every row. The cursor is closed once all rows have been read.
        Cursor cursor = DBHelper.getDB().query("RememberBean", null, selection, args, null, null, "id");
        while (cursor.moveToNext()) {
            list.add(new RememberBean(cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("title")),
                    cursor.getString(cursor.getColumnIndexOrThrow("day")),
                    cursor.getString(cursor.getColumnIndexOrThrow("detail"))));
        }
        cursor.close();
        return list;
    }
}
