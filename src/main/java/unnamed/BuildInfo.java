/*
 * Holds fixed build constants: a release build type, a package name, a numeric and a dotted
 * version, and debugging turned off.
 */
package unnamed;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.yao.guang.adsource.baidusource";
    public static final int VERSION_CODE = 30931;
    public static final String VERSION_NAME = "3.9.3.1";
    public static final boolean DEBUG = false;
}
