/*
 * Compile-time build flags and a package name shared across the package.
 */
package unnamed;

public final class AppConstants {

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String CAMERA_VIEW_PACKAGE = "com.otaliastudios.cameraview";

}
