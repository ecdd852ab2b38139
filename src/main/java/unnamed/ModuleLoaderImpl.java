package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleLoaderImpl implements DynamiteModule.O8u3007oO8u300788hqhbf {

    @Override
    public final LoadResult O8〇oO8〇88hqhbf(Context context, String moduleId, ModuleLoader moduleLoader) throws DynamiteModule.LoadingException {
        LoadResult result = new LoadResult();
        // A nonzero local version wins and the remote version is never queried; if both are 0,
        // selection keeps its default.
        if ((result.localVersion = moduleLoader.getLocalVersion(context, moduleId)) != 0) {
            result.selection = -1;
        } else if ((result.remoteVersion = moduleLoader.getRemoteVersion(context, moduleId, true)) != 0) {
            result.selection = 1;
        }
        return result;
    }

}
