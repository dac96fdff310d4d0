/*
 * Lazily builds one SQLiteOpenHelper on timer.db at version 1 and hands out its writable database.
 * onCreate creates the six tables that the Bean.SQL utilities read and write, each keyed by an
 * autoincrement id.
 */
package com.rensalia.timer.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.rensalia.timer.AD.MyApp;

/**
 * The one database holding every table of Bean.SQL.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static DBHelper mDBHelper;
    /**
     * The context the current helper was built with. getDB compares it by identity.
     */
    private static Context mContext;

    private DBHelper(Context context) {
        super(context, "timer.db", null, 1);
    }

    /**
     * The writable database of the running application.
     */
    public static synchronized SQLiteDatabase getDB() {
        Context context = MyApp.getContext();
        // Builds a new helper when there is none or MyApp.getContext() returns a different object,
        // closing the old one first. synchronized, so concurrent first calls create a single
        // helper.
        if (mDBHelper == null || mContext != context) {
            if (mDBHelper != null) {
                mDBHelper.close();
            }
            mDBHelper = new DBHelper(context);
            mContext = context;
        }
        // Opens or creates the file; onCreate runs only when the file is first created.
        return mDBHelper.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // These statements run only for a new file. While the version stays 1 and onUpgrade does
        // nothing, edits here do not reach an existing database.
        db.execSQL("CREATE TABLE ItemBean (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, img INTEGER)");
        db.execSQL("CREATE TABLE NoticeBean (id INTEGER PRIMARY KEY AUTOINCREMENT, target TEXT, detail TEXT)");
        db.execSQL("CREATE TABLE RememberBean (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, day TEXT, detail TEXT)");
        db.execSQL("CREATE TABLE RememberDetailBean (id INTEGER PRIMARY KEY AUTOINCREMENT, detailID TEXT, title TEXT, time TEXT, detail TEXT)");
        db.execSQL("CREATE TABLE TomatoBean (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, time TEXT)");
        db.execSQL("CREATE TABLE WorksBean (id INTEGER PRIMARY KEY AUTOINCREMENT, startTime TEXT, endTime TEXT, title TEXT, img INTEGER, done TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
