/*
 * Build-time constants: debugging is off, plus the application id and a release build type.
 */
package unnamed;

public final class BuildConfig13 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ju.lang.uninstall";
  public static final String BUILD_TYPE = "release";
}
