/*
 * Converts Date values to their epoch-millisecond long and back, claiming every Date subclass
 * through isAssignableFrom.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateTypeAdapter implements Converter, ObjectTransformer {
  @Override
  public final boolean supportsType(Class<?> type) {
    return Date.class.isAssignableFrom(type);
  }

  @Override
  public final Object transform(Object object) {
    return ((Date) object).getTime();
  }

  @Override
  public final Object deserialize(Object input, Type unused) {
    // Input must be a Long; any other type throws ClassCastException.
    return new Date(((Long) input).longValue());
  }
}
