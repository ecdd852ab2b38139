/*
 * A thin typed wrapper over the SharedPreferences that MmkvManager returns for the given name.
 * Every getter falls back to a fixed default, and every write uses apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named key-value store of the ad SDK, kept in the app's MMKV store of that name (MmkvManager).
 */
public class KeyValueStore {
    private final SharedPreferences preferences;

    public KeyValueStore(Context context, String name) {
        preferences = MmkvManager.INSTANCE.getInstance(context, name);
    }

    /**
     * A missing key reads as 0, the same as a stored 0; hasKey tells the two apart.
     */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        // apply returns before the write is persisted and reports no failure, but reads made right
        // after see the new value.
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing string reads as the empty string, not null.
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean hasKey(String key) {
        return preferences.contains(key);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
