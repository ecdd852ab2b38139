/*
 * Fixed build constants: a release build type with debugging turned off.
 */
package unnamed;

public final class BuildConfig7 {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.game.base";
    public static final String BUILD_TYPE = "release";
}
