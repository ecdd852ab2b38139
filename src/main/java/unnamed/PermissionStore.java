/*
 * Clears the permission requester's per-tip records from a preferences file named after this
 * class.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The permission requester's records, one per permission tip, kept in the app's preferences.
 */
public class PermissionStore {
    /**
     * The file is opened when the object is built, so SdkManager must already have its
     * application.
     */
    private final SharedPreferences prefs =
            SdkManager.getApplication().getSharedPreferences(PermissionStore.class.getName(), Context.MODE_PRIVATE);

    public void clearRecord(String key) {
        // The change is written with apply, so it takes effect in memory at once and reaches disk
        // in the background.
        prefs.edit().remove(key).apply();
    }

    public void clearAll() {
        prefs.edit().clear().apply();
    }
}
