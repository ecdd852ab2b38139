/*
 * Compile-time constants for a non-debug release build and its application id.
 */
package unnamed;

public final class BuildConfig11 {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.example.tool";
}
