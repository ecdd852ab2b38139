/*
 * Holds compile-time constants: a logging switch set to false, build and package strings, and -1
 * as the invalid-value marker.
 */
package unnamed;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class ReLinkerConstants {
  public static final boolean LOGGING_ENABLED = false;

  public static final String DEFAULT_VERSION = "";
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE = "com.getkeepsafe.relinker";
  public static final String DEFAULT_SUFFIX = "";

  public static final int INVALID_VALUE = -1;
}
