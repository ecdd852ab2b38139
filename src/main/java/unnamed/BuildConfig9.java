/*
 * Holds compile-time build constants; because DEBUG is a static final false, Java inlines it
 * wherever it is read.
 */
package unnamed;

public final class BuildConfig9 {
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "1.0";
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.ctetin.expandabletextviewlibrary";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
}
