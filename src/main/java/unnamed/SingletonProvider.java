/*
 * Lazily builds one PackageManagerWrapper per provider and returns it on every later call; the
 * static getInstance always goes through the single provider created when the class loads.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;

/**
 * Provides a lazily created, shared {@link PackageManagerWrapper}.
 */
@KeepForSdk
public class SingletonProvider {

    private static SingletonProvider INSTANCE = new SingletonProvider();

    private @Nullable PackageManagerWrapper helper = null;

    @KeepForSdk
    public static @RecentlyNonNull PackageManagerWrapper getInstance(@RecentlyNonNull Context context) {
        return INSTANCE.getOrCreate(context);
    }

    /**
     * synchronized makes the null check and the assignment one step, so racing first calls build
     * only one wrapper.
     */
    @VisibleForTesting
    public final synchronized @RecentlyNonNull PackageManagerWrapper getOrCreate(@RecentlyNonNull Context context) {
        if (helper == null) {
            // Falls back to the given context when it has no application context; later calls
            // ignore their context argument.
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            helper = new PackageManagerWrapper(appContext);
        }
        return helper;
    }

}
