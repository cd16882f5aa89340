// Replacement written for this project's local build: a JVM stand-in for com.tencent.mmkv.MMKV,
// whose native library does not load on the JVM. Each id is kept in a private SharedPreferences
// file of the same name; every write is committed at once.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static Context context;
    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    /** Returns the directory the stores are written to. */
    public static String initialize(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        // Returns the shared_prefs folder, where the real MMKV returns its own mmkv folder under
        // the files directory.
        return new File(context.getFilesDir().getParentFile(), "shared_prefs").getAbsolutePath();
    }

    public static MMKV mmkvWithID(String id) {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(id);
    }

    /** Looked up on each use, so an instance kept across a re-initialisation follows the new context. */
    private SharedPreferences sp() {
        return context.getSharedPreferences(id, Context.MODE_PRIVATE);
    }

    private MMKV save(Editor e) {
        e.commit();
        return this;
    }

    /**
     * Gives every stored entry here, while the real MMKV throws UnsupportedOperationException from
     * getAll and points to allKeys instead.
     */
    @Override public Map<String, ?> getAll() { return sp().getAll(); }
    @Override public String getString(String key, String defValue) { return sp().getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return sp().getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return sp().getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return sp().getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return sp().getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return sp().getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return sp().contains(key); }
    @Override public Editor edit() { return this; }
    /**
     * Listeners are forwarded and called here, while the real MMKV throws
     * UnsupportedOperationException on registering one.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { sp().registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { sp().unregisterOnSharedPreferenceChangeListener(l); }

    @Override public Editor putString(String key, String value) { return save(sp().edit().putString(key, value)); }
    @Override public Editor putStringSet(String key, Set<String> values) { return save(sp().edit().putStringSet(key, values)); }
    @Override public Editor putInt(String key, int value) { return save(sp().edit().putInt(key, value)); }
    @Override public Editor putLong(String key, long value) { return save(sp().edit().putLong(key, value)); }
    @Override public Editor putFloat(String key, float value) { return save(sp().edit().putFloat(key, value)); }
    @Override public Editor putBoolean(String key, boolean value) { return save(sp().edit().putBoolean(key, value)); }
    @Override public Editor remove(String key) { return save(sp().edit().remove(key)); }
    @Override public Editor clear() { return save(sp().edit().clear()); }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
