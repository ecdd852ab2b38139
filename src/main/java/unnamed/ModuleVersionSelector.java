/*
 * Implements DynamiteModule.VersionPolicy by reading two version numbers through the given zzm
 * into a new zzn and recording a choice in its zzc field. Both zero gives 0, zzb at least zza
 * gives 1, and anything else gives -1; a LoadingException from either read ends the method.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzn;
import com.google.android.gms.dynamite.zzm;

/**
 * Selects the remote module when its version is at least the local one, otherwise the local one.
 */
public final class ModuleVersionSelector implements DynamiteModule.VersionPolicy {

  @Override
  public final zzn zza(
      final Context context, final String name, final zzm moduleLoader)
      throws DynamiteModule.LoadingException {
    zzn result = new zzn();

    result.zza = moduleLoader.zzb(context, name);
    result.zzb = moduleLoader.zza(context, name, true);
    int localVersion = result.zza;
    // With zza 0 and zzb 2 the code falls through and sets 1, while zza 5 and zzb 3 give -1.
    if (localVersion == 0) {
      if (result.zzb != 0) {
        localVersion = 0;
      } else {
        result.zzc = 0;
        return result;
      }
    }

    int remoteVersion = result.zzb;
    if (remoteVersion >= localVersion) {
      result.zzc = 1;
    } else {
      result.zzc = -1;
    }

    return result;
  }
}
