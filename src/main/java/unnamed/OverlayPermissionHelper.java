/*
 * Uses OS-version and device-ROM checks to pick which settings screen to open for the
 * draw-over-other-apps permission, and to report whether that permission is held.
 * createOverlayPermissionIntent tests the checks in a fixed order and returns the intent for the
 * first match. Most branches chain their candidate with a default settings intent as the second
 * choice. hasOverlayPermission uses the platform check, then an app-op check, and otherwise
 * reports the permission as granted. The class keeps no state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.NonNull;

/**
 * Check if overlay permission is allowed.
 */
public final class OverlayPermissionHelper {

  /**
   * The op code and name are passed together to the app-op check in hasOverlayPermission.
   */
  private static final int OVERLAY_OP_CODE = 24;
  private static final String OVERLAY_OP_NAME = "OP_SYSTEM_ALERT_WINDOW";

  /** Returns an intent leading to the overlay permission settings, or a fallback settings intent. */
  public static Intent createOverlayPermissionIntent(@NonNull Context context) {
    // The first true check wins, so a device that matches several ROM checks gets the intent of
    // the earliest matching branch.
    if (OsVersion.supportsOverlaySettings()) {
      if (OsVersion.isNewerRelease()
          && DeviceRom.isCustomRom()
          && DeviceRom.hasSecurityCenter()) {
        return IntentChain.of(
            OverlayIntents.customRomOverlayIntent(context), OverlayIntents.defaultSettingsIntent(context));
      }
      Intent overlayPermissionIntent =
          new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
              .setData(PermissionUtils.packageUri(context));

      // The standard per-package intent is returned only if something on the device can resolve
      // it; otherwise the default settings intent is used.
      return PermissionUtils.canResolve(context, overlayPermissionIntent)
          ? overlayPermissionIntent
          : OverlayIntents.defaultSettingsIntent(context);
    } else if (DeviceRom.hasPermissionManager()) {
      return IntentChain.of(
          OverlayIntents.permissionManagerIntent(context), OverlayIntents.defaultSettingsIntent(context));
    } else if (DeviceRom.isCustomRom()) {
      // When no security center is found, null is passed as the first candidate, ahead of the
      // default settings intent.
      return IntentChain.of(
          DeviceRom.hasSecurityCenter() ? OverlayIntents.securityCenterIntent(context) : null,
          OverlayIntents.defaultSettingsIntent(context));
    } else if (DeviceRom.hasPermissionEditor()) {
      return IntentChain.of(
          OverlayIntents.permissionEditorIntent(context), OverlayIntents.defaultSettingsIntent(context));
    } else if (DeviceRom.hasFloatWindowManager()) {
      return IntentChain.of(
          OverlayIntents.floatWindowManagerIntent(context), OverlayIntents.defaultSettingsIntent(context));
    } else if (DeviceRom.hasAppManager()) {
      return IntentChain.of(
          OverlayIntents.appManagerIntent(context), OverlayIntents.defaultSettingsIntent(context));
    } else {
      return OverlayIntents.defaultSettingsIntent(context);
    }
  }

  /** Returns whether the app is allowed to draw overlays. */
  public static boolean hasOverlayPermission(@NonNull Context context) {
    if (OsVersion.supportsOverlaySettings()) {
      return Settings.canDrawOverlays(context);
    } else if (OsVersion.supportsAppOps()) {
      return PermissionUtils.checkAppOp(context, OVERLAY_OP_NAME, OVERLAY_OP_CODE);
    }

    // Reached only when both version checks fail, in which case the permission is treated as
    // granted.
    return true;
  }
}
