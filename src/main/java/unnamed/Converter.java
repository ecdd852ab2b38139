/*
 * Converts raw values to a requested reflective type and reports which classes it supports.
 */
package unnamed;

import java.lang.reflect.Type;

public interface Converter {
    Object deserialize(Object value, Type type);

    boolean supportsType(Class<?> type);
}
