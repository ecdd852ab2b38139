/*
 * Maps a primitive class token to the boxed zero or false value of that type; any other class
 * yields null.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

@GwtIncompatible
public final class PrimitiveDefaults {

  /**
   * Kept as constants so float and double return the same boxed instance on every call.
   */
  private static final Double defaultDouble = 0d;
  private static final Float defaultFloat = 0f;

  private PrimitiveDefaults() {}

  @SuppressWarnings("unchecked")
  public static <T> T defaultValue(Class<T> type) {
    Checks.requireNotNull(type);
    // Identity checks work because each primitive class object is unique; for example, int.class
    // gives Integer 0, while Integer.class and void.class fall through to null.
    if (type == boolean.class) {
      return (T) Boolean.FALSE;
    } else if (type == char.class) {
      return (T) Character.valueOf('\0');
    } else if (type == byte.class) {
      return (T) Byte.valueOf((byte) 0);
    } else if (type == short.class) {
      return (T) Short.valueOf((short) 0);
    } else if (type == int.class) {
      return (T) Integer.valueOf(0);
    } else if (type == long.class) {
      return (T) Long.valueOf(0L);
    } else if (type == float.class) {
      return (T) defaultFloat;
    } else if (type == double.class) {
      return (T) defaultDouble;
    } else {
      return null;
    }
  }
}
