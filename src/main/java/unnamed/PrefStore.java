/*
 * Typed key-value storage backed by one private SharedPreferences file per name; two stores with
 * the same name share the same file. Every write uses apply, so the new value is readable at once
 * while the disk write happens in the background. The one-argument getters fall back to null, 0,
 * 0L or false, so an absent key cannot be told apart from a stored default unless contains is
 * checked.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的键值存储（一个名字一份 SharedPreferences）
 */
public class PrefStore {
    private final SharedPreferences prefs;

    public PrefStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        // When the key holds a value of another type, SharedPreferences throws ClassCastException;
        // the same holds for the other typed getters.
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void clearAll() {
        // Removes every key in this store's file, but no other store's file.
        prefs.edit().clear().apply();
    }

    /**
     * Gives null for a missing key, so callers must check the result before using it.
     */
    public String getString(String key) { return getString(key, null); }

    public long getLong(String key) { return getLong(key, 0L); }

    public int getInt(String key) { return getInt(key, 0); }

    public boolean getBoolean(String key) { return getBoolean(key, false); }
}
