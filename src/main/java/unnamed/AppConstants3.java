/*
 * Compile-time build flags: a release build with debugging turned off.
 */
package unnamed;

public final class AppConstants3 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.relax.game.utils";
  public static final String BUILD_TYPE = "release";
}
