/*
 * Local SQLite storage, shared as one instance per process. onCreate makes the Config table with a
 * single seeded row and the Cache table with a unique Key. Callers must call openDB before
 * getFields, getRow or updateRow, and pair every openDB with a closeDB. The counter ensures that
 * the connection stays open until the last user has closed it.
 */
package com.belnera.android.inc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's SQLite database (singleton). Table Config holds one pre-seeded row with the
 * encrypted CountryCode, Mobile, Email and Token; table Cache is the key/value store of DBCache.
 * openDB/closeDB are counted, so the connection closes only when the last user closes it.
 */
public class DB extends SQLiteOpenHelper {

    static final String TAG = "DB";
    private static final String DB_NAME = "belnera.db";
    private static final int DB_VERSION = 1;

    /**
     * Created once by getDB and kept for the life of the process.
     */
    private static DB instance;
    private SQLiteDatabase database;
    /**
     * Number of openDB calls not yet matched by closeDB; guarded by the synchronized open and
     * close methods.
     */
    private int openCount = 0;

    private DB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * synchronized so two threads cannot create two helpers; the application context keeps an
     * activity from being held by the singleton.
     */
    public static synchronized DB getDB(Context context) {
        if (instance == null) {
            instance = new DB(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Config (CountryCode TEXT, Mobile TEXT, Email TEXT, Token TEXT)");
        // The single Config row is inserted when the database is first created, so getRow on
        // Config returns a row and an updateRow with no where changes that row.
        db.execSQL("INSERT INTO Config DEFAULT VALUES");
        // Key is the primary key, so a plain insert of an existing key fails; a given key can hold
        // only one value.
        db.execSQL("CREATE TABLE Cache (Key TEXT PRIMARY KEY, Value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    public synchronized boolean openDB() {
        try {
            // getWritableDatabase returns the already-open connection on later calls, so every
            // open shares one database and only the counter grows.
            database = getWritableDatabase();
            openCount++;
            return true;
        } catch (Exception e) {
            Log.e(TAG, "openDB: ", e);
            return false;
        }
    }

    public synchronized void closeDB() {
        // Surplus closes at count 0 do nothing; the connection closes only when the count falls
        // from 1 to 0. For example, open, open, close leaves it open with a count of 1.
        if (openCount > 0 && --openCount == 0) {
            close();
            // Cleared so later queries cannot use a closed connection; the query methods work
            // again only after openDB.
            database = null;
        }
    }

    /** Column names of a table. */
    public List<String> getFields(String table) {
        // The limit "1" reads at most one row; the column names come from the cursor even when the
        // table has no rows.
        try (Cursor cursor = database.query(table, null, null, null, null, null, null, "1")) {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        }
    }

    /** The first row of a table, or null when it is empty. */
    public ContentValues getRow(String table) {
        try (Cursor cursor = database.query(table, null, null, null, null, null, null, "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ContentValues row = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(cursor, row);
            return row;
        }
    }

    /**
     * Updates the rows matching where; an empty where updates every row.
     *
     * @return the number of rows changed
     */
    public int updateRow(String table, ContentValues values, String where) {
        // A null or empty where is passed as null, which SQLite takes as no filter; no bind
        // arguments are passed, so any values must be written into the where text itself.
        return database.update(table, values, (where == null || where.isEmpty()) ? null : where, null);
    }
}
