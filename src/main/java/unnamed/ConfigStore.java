/*
 * Key-value configuration contract: initialised with a Context, stores ints, and answers boolean
 * or integer lookups as non-null AdResult2 values.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ConfigStore {

    void init(Context context);

    boolean containsKey(String key);

    void putInt(String key, int value);

    @NonNull
    AdResult2 getBoolConfig(String key, boolean value);

    @NonNull
    AdResult2 getIntConfig(String key, int value);
}
