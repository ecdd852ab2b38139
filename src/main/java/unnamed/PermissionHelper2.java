/*
 * Groups permission checks, request-Intent creation and rationale decisions into one contract,
 * with every parameter annotated non-null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public interface PermissionHelper2 {
  boolean isPermissionGranted(@NonNull Context context, @NonNull String permission);

  Intent createRequestIntent(@NonNull Context context, @NonNull String permission);

  boolean shouldShowRationale(@NonNull Activity activity, @NonNull String permission);
}
