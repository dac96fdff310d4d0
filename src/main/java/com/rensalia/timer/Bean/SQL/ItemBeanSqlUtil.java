/*
 * A stateless singleton that maps ItemBean objects to the ItemBean table, fetching the database
 * from DBHelper.getDB on every call. The list queries share one private search ordered by id, and
 * lookup and delete both go by name.
 */
package com.rensalia.timer.Bean.SQL;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class ItemBeanSqlUtil {
    private static final ItemBeanSqlUtil ourInstance = new ItemBeanSqlUtil();

    public static ItemBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ItemBeanSqlUtil() {
    }

    /**
     * Inserts the bean, or replaces the row with its id.
     */
    public void add(ItemBean bean) {
        ContentValues values = new ContentValues();
        values.put("id", bean.id);
        values.put("name", bean.name);
        values.put("img", bean.img);
        // replace with a null id makes SQLite assign the next autoincrement id. An id that already
        // exists overwrites that row.
        DBHelper.getDB().replace("ItemBean", null, values);
    }

    public void addList(List<ItemBean> list) {
        for (ItemBean bean : list) {
            add(bean);
        }
    }

    public List<ItemBean> searchAll() {
        return search(null, null);
    }

    /**
     * The type with this name, or null.
     */
    public ItemBean searchOne(String name) {
        List<ItemBean> list = search("name = ?", new String[]{name});
        // When several rows share the name, the one with the lowest id is returned, because search
        // sorts by id.
        return list.size() == 0 ? null : list.get(0);
    }

    /**
     * Deletes by name, so every row with a matching name is removed.
     */
    public void delByID(String name) {
        DBHelper.getDB().delete("ItemBean", "name = ?", new String[]{name});
    }

    private List<ItemBean> search(String selection, String[] args) {
        List<ItemBean> list = new ArrayList<>();
        // A null selection and null args return every row. Rows come back in id order, and an
        // empty table gives an empty list.
        Cursor cursor = DBHelper.getDB().query("ItemBean", null, selection, args, null, null, "id");
        while (cursor.moveToNext()) {
            list.add(new ItemBean(cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("img"))));
        }
        cursor.close();
        return list;
    }
}
