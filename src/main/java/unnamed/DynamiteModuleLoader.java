package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * A {@link ModuleLoader} implementation that reads module versions through {@link DynamiteModule}.
 */
public final class DynamiteModuleLoader implements ModuleLoader {
  @Override
  public final int getLocalVersion(final Context context, final String moduleId) {
    // Returns DynamiteModule's int result unchanged.
    return DynamiteModule.O8〇oO8〇88hqhbf(context, moduleId);
  }

  @Override
  public final int getRemoteVersion(final Context context, final String moduleId,
      final boolean checkRemoteOnly) throws DynamiteModule.LoadingException {
    return DynamiteModule.Oo0hqhbf(context, moduleId, checkRemoteOnly);
  }
}
