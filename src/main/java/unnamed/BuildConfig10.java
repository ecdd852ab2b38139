/*
 * Build-time constants for a release, non-debug build of the adapter package, with version code
 * and name.
 */
package unnamed;

public final class BuildConfig10 {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String ADAPTER_PACKAGE = "com.yao.guang.adsource.csjsource";
  public static final int VERSION_CODE = 30930;
  public static final String VERSION_NAME = "3.9.3.0";
}
