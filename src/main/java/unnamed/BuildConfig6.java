/*
 * Compile-time constants for a release build: debugging off, plus the application id, version code
 * and version name.
 */
package unnamed;

public final class BuildConfig6 {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.example.adsource.kuaishousource";
    public static final int VERSION_CODE = 30930;
    public static final String VERSION_NAME = "3.9.3.0";
}
