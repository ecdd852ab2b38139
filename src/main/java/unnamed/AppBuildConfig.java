/*
 * Fixed build constants for a release build: debugging off, no flavor, version code 1 named 1.0.
 */
package unnamed;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "me.weishu.freereflection";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
