/*
 * Fixed build constants for a release build with no flavor: package id, debug flag off, version
 * name and version code.
 */
package unnamed;

public final class AppBuildConfig2 {
    public static final String APPLICATION_ID = "tyrant.explosionfield";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
}
