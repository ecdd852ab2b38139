/*
 * Converts enum values to their constant names and back, claiming any type assignable to Enum.
 */
package unnamed;

import java.lang.reflect.Type;

public final class EnumTypeAdapter implements Converter, ObjectTransformer {

    @Override
    public final boolean supportsType(Class<?> type) {
        return Enum.class.isAssignableFrom(type);
    }

    @Override
    public final Object transform(Object o) {
        return ((Enum<?>)o).name();
    }

    @Override
    public final Object deserialize(Object o, Type trustedSchema) {
        // The schema must be the enum's own Class; text that matches no constant makes
        // Enum.valueOf throw IllegalArgumentException.
        return Enum.valueOf((Class<Enum>) trustedSchema, o.toString());
    }
}
