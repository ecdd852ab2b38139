/*
 * Holds one static check that always throws IllegalStateException whatever arguments it gets; the
 * private constructor blocks instances.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class SharedPrefsGuard {

    @KeepForSdk
    @Deprecated
    public static void rejectWorldReadable(@RecentlyNonNull Context context, @RecentlyNonNull SharedPreferences.Editor editor, @RecentlyNonNull String key) {
        // None of the arguments is read before throwing.
        throw new IllegalStateException("world-readable shared preferences should only be used by apk");
    }

    private SharedPrefsGuard() {}
}
