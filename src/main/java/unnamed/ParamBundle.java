/*
 * Wraps the Bundle that travels as an Intent's extras and gives typed access to the values a
 * command carries. Reads and writes go straight to that one Bundle, so a value put through this
 * wrapper shows up in getBundle. Missing keys give null for strings and lists, and the given
 * default for numbers.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The values a push command carries, kept in a {@link Bundle} that travels as the extras of the command's Intent.
 */
public final class ParamBundle {
    private final Bundle bundle;

    public ParamBundle() {
        this(new Bundle());
    }

    public ParamBundle(Bundle bundle) {
        // A null bundle is replaced by an empty one, so no getter or setter ever meets a null
        // bundle.
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public static ParamBundle of(Intent intent) {
        // A null intent, or an intent that has no extras, gives an empty bundle rather than a null
        // one.
        return new ParamBundle(intent == null ? null : intent.getExtras());
    }

    public Bundle getBundle() {
        // This is the same object that the getters and setters use, not a copy made here.
        return bundle;
    }

    public String getString(String key) {
        return bundle.getString(key);
    }

    public void putString(String key, String value) {
        bundle.putString(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return bundle.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        bundle.putInt(key, value);
    }

    public long getLong(String key, long defaultValue) {
        return bundle.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        bundle.putLong(key, value);
    }

    public ArrayList<String> getStringArrayList(String key) {
        return bundle.getStringArrayList(key);
    }

    public void putStringArrayList(String key, ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
    }
}
