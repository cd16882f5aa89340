/*
 * Each call opens the shared DB, runs one statement on the Cache table and closes it again in
 * finally, so no connection stays open between calls. When openDB returns false, set and del do
 * nothing and get returns null. Callers cannot tell that null from a missing key.
 */
package com.belnera.android.mode;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belnera.android.inc.DB;

/**
 * Key/value text store kept in the Cache table of the app database (login record, PriceAll).
 */
public class DBCache {

    private static final String TABLE = "Cache";
    private final DB db;

    public DBCache(Context context) {
        db = DB.getDB(context);
    }

    public void set(String key, String value) {
        if (db.openDB()) {
            try {
                ContentValues values = new ContentValues();
                values.put("Key", key);
                values.put("Value", value);
                // CONFLICT_REPLACE removes any row clashing on a unique constraint before
                // inserting. With Key unique, set becomes an overwrite rather than a failure.
                db.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            } finally {
                db.closeDB();
            }
        }
    }

    /** @return the stored text, or null when the key is absent */
    public String get(String key) {
        if (db.openDB()) {
            // Try-with-resources closes the cursor before the finally block closes the DB.
            try (Cursor cursor = db.getWritableDatabase().query(TABLE, new String[]{"Value"}, "Key=?",
                    new String[]{key}, null, null, null)) {
                // Only the first matching row is read.
                if (cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } finally {
                db.closeDB();
            }
        }
        return null;
    }

    public void del(String key) {
        if (db.openDB()) {
            try {
                db.getWritableDatabase().delete(TABLE, "Key=?", new String[]{key});
            } finally {
                db.closeDB();
            }
        }
    }
}
