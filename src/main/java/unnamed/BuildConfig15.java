/*
 * Build-time constants for a release build with debugging turned off.
 */
package unnamed;

public final class BuildConfig15 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.relax.game.data";
  public static final String BUILD_TYPE = "release";
}
