/*
 * Build-time constants: a release build with debugging off, plus its application identifier.
 */
package unnamed;

public final class BuildConfig3 {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.github.dhaval2404.colorpicker";
    public static final String BUILD_TYPE = "release";
}
