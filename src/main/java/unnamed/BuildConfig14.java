/*
 * Build-time flags: a release build with debugging off, plus the library's package name.
 */
package unnamed;

public final class BuildConfig14 {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.otaliastudios.opengl";
}
