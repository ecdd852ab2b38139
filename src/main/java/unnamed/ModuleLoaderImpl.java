/*
 * A Dynamite version policy that takes the value from moduleLoader.zzb first, and calls
 * moduleLoader.zza with true only when that value is zero.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzn;
import com.google.android.gms.dynamite.zzm;

public final class ModuleLoaderImpl implements DynamiteModule.VersionPolicy {

    @Override
    public final zzn zza(Context context, String moduleId, zzm moduleLoader) throws DynamiteModule.LoadingException {
        zzn result = new zzn();
        // Both results are stored in the returned object; zzc becomes -1 or 1 depending on which
        // call gave nonzero, and is left untouched when both give zero.
        if ((result.zza = moduleLoader.zzb(context, moduleId)) != 0) {
            result.zzc = -1;
        } else if ((result.zzb = moduleLoader.zza(context, moduleId, true)) != 0) {
            result.zzc = 1;
        }
        return result;
    }

}
