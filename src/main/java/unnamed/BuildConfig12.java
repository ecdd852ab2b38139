/*
 * Fixed constants for a release build: debugging off, the build type and the application
 * identifier.
 */
package unnamed;

public final class BuildConfig12 {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.torrerix.page_travel";
}
