/*
 * Looks the name up in CacheStore and wraps that source's getVersionCode in a VersionInfo, so the
 * min and max lookups give the same answer.
 */
package unnamed;

/** The versions of the network SDK a source name stands for, from the sources this build carries (CacheStore). */
public final class AdVersionRegistry {
    private AdVersionRegistry() {
    }

    /** The oldest version under the name; one source per name here, so it is that source's. */
    public static VersionInfo findMinVersion(String name) {
        return findMaxVersion(name);
    }

    public static VersionInfo findMaxVersion(String name) {
        AdRequest source = CacheStore.get(name);
        // An unknown name gives null; the version name is the code in decimal, so code 0 reads
        // "0".
        return source == null ? null : new VersionInfo(source.getVersionCode());
    }

    public static final class VersionInfo {
        private final int versionCode;

        VersionInfo(int versionCode) {
            this.versionCode = versionCode;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return String.valueOf(versionCode);
        }
    }
}
