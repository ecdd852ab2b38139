/*
 * Adapts the zzm interface to DynamiteModule's static methods: each override forwards its
 * arguments unchanged and returns the delegate's int.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzm;

/**
 * A {@link zzm} implementation that reads module versions through {@link DynamiteModule}.
 */
public final class DynamiteModuleLoader implements zzm {
  @Override
  public final int zzb(final Context context, final String moduleId) {
    return DynamiteModule.getLocalVersion(context, moduleId);
  }

  @Override
  public final int zza(final Context context, final String moduleId,
      final boolean checkRemoteOnly) throws DynamiteModule.LoadingException {
    // Any DynamiteModule.LoadingException from the delegate reaches the caller unwrapped.
    return DynamiteModule.zza(context, moduleId, checkRemoteOnly);
  }
}
