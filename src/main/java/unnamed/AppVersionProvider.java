/*
 * Looks up a package through the application's PackageManager and copies only its versionCode into
 * a small mutable holder.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The installed version of an app on the device, by package name. */
public final class AppVersionProvider {

    public static final class VersionInfo {
        public int versionCode;
    }

    /** The package's version, or null when it is not installed. */
    public static VersionInfo getVersionInfo(String packageName) {
        try {
            // Flag 0 asks for no extra package details; a package that is absent or not visible to
            // this app throws NameNotFoundException, which is turned into null below.
            PackageInfo info = SdkManager.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            VersionInfo versionInfo = new VersionInfo();
            versionInfo.versionCode = info.versionCode;
            return versionInfo;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
