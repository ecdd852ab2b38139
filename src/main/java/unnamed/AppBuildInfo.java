/*
 * Compile-time constants describing a release build with debugging turned off.
 */
package unnamed;

public final class AppBuildInfo {

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.relax.audit";
}
