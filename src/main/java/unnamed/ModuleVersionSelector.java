package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Selects the remote module when its version is at least the local one, otherwise the local one.
 */
public final class ModuleVersionSelector implements DynamiteModule.O8u3007oO8u300788hqhbf {

  @Override
  public final LoadResult O8〇oO8〇88hqhbf(
      final Context context, final String name, final ModuleLoader moduleLoader)
      throws DynamiteModule.LoadingException {
    LoadResult result = new LoadResult();

    result.localVersion = moduleLoader.getLocalVersion(context, name);
    result.remoteVersion = moduleLoader.getRemoteVersion(context, name, true);
    int localVersion = result.localVersion;
    // When both versions are 0, neither module exists and selection stays 0.
    if (localVersion == 0) {
      if (result.remoteVersion != 0) {
        localVersion = 0;
      } else {
        result.selection = 0;
        return result;
      }
    }

    int remoteVersion = result.remoteVersion;
    // Ties go to remote. For example, local 2 and remote 2 give 1, and local 0 with remote 3 gives
    // 1.
    if (remoteVersion >= localVersion) {
      result.selection = 1;
    } else {
      result.selection = -1;
    }

    return result;
  }
}
