/*
 * Reads and writes the single Config table through DB, opening the connection around each call.
 * Four fields, CountryCode, Mobile, Email and Token, are kept in storage as Base64 text of
 * DES3Utils output. detail reverses that on the way out and change applies it on the way in, so
 * callers only handle plain strings. Other columns pass through untouched.
 */
package com.belnera.android.mode;

import android.content.ContentValues;
import android.content.Context;
import android.util.Base64;

import com.belnera.android.inc.DB;
import com.belnera.android.inc.DES3Utils;

import java.util.List;
import java.util.Objects;

public class Config {
    /**
     * Obtained once from DB.getDB in the constructor; each method below opens it before use.
     */
    private DB db;

    public Config(Context context){
        db = DB.getDB(context);
    }

    /**
     * Returns the column names of Config, or null when the database can't be opened.
     */
    public List<String> fields() {
        List<String> list = null;
        if (db.openDB()) {
            list = db.getFields("Config");
            db.closeDB();
        }
        return list;
    }

    /**
     * Reads the config row and decrypts the stored sensitive fields.
     **/
    public ContentValues detail() {
        ContentValues row = null;
        if (db.openDB()) {
            row = db.getRow("Config");
            try {
                // Each field is Base64-decoded, decrypted and turned back into a String; absent or
                // null fields are left as they are. If any step throws, the catch keeps the row as
                // it stands, so fields handled before the failure are plain while later ones keep
                // their stored form. A null row from getRow also lands in the catch, and null is
                // returned.
                if (row.containsKey("CountryCode") && row.getAsString("CountryCode") != null) {
                    row.put("CountryCode", new String(Objects.requireNonNull(DES3Utils.decryptMode(Base64.decode(row.getAsString("CountryCode").getBytes(), Base64.DEFAULT)))));
                }
                if (row.containsKey("Mobile") && row.getAsString("Mobile") != null) {
                    row.put("Mobile", new String(Objects.requireNonNull(DES3Utils.decryptMode(Base64.decode(row.getAsString("Mobile").getBytes(), Base64.DEFAULT)))));
                }
                if (row.containsKey("Email") && row.getAsString("Email") != null) {
                    row.put("Email", new String(Objects.requireNonNull(DES3Utils.decryptMode(Base64.decode(row.getAsString("Email").getBytes(), Base64.DEFAULT)))));
                }
                if (row.containsKey("Token") && row.getAsString("Token") != null) {
                    row.put("Token", new String(Objects.requireNonNull(DES3Utils.decryptMode(Base64.decode(row.getAsString("Token").getBytes(), Base64.DEFAULT)))));
                }
            } catch (Exception e){

            }
        }
        return row;
    }

    /**
     * Encrypts the sensitive fields and updates the config row.
     **/
    public Boolean change(ContentValues values) {
        // The caller's values object is rewritten in place, so after the call it holds the
        // encrypted forms rather than the plain strings.
        int i = 0;

        // Any encryption failure returns false before the database is touched.
        try {
            if (values.containsKey("CountryCode") && values.getAsString("CountryCode") != null) {
                values.put("CountryCode",  Base64.encodeToString(DES3Utils.encryptMode(values.getAsString("CountryCode").getBytes()), Base64.DEFAULT));
            }
            if (values.containsKey("Mobile") && values.getAsString("Mobile") != null) {
                values.put("Mobile",  Base64.encodeToString(DES3Utils.encryptMode(values.getAsString("Mobile").getBytes()), Base64.DEFAULT));
            }
            if (values.containsKey("Email") && values.getAsString("Email") != null) {
                values.put("Email", Base64.encodeToString(DES3Utils.encryptMode(values.getAsString("Email").getBytes()), Base64.DEFAULT));
            }
            if (values.containsKey("Token") && values.getAsString("Token") != null) {
                values.put("Token", Base64.encodeToString(DES3Utils.encryptMode(values.getAsString("Token").getBytes()), Base64.DEFAULT));
            }
        } catch (Exception e){
            return false;
        }

        if (db.openDB()) {
            i = db.updateRow("Config", values, "");
            db.closeDB();
        }

        // Returns false both when no row was updated and when the database could not be opened,
        // since i then stays 0.
        return (i > 0);
    }
}
