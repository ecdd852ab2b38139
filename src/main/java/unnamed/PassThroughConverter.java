/*
 * Reports type support through TypeUtils.isSupportedType and otherwise changes nothing: transform
 * and deserialize return their input unchanged and ignore the target type.
 */
package unnamed;

import java.lang.reflect.Type;

public final class PassThroughConverter
        implements Converter, ObjectTransformer {

    @Override
    public final boolean supportsType(Class<?> schema) {
        return TypeUtils.isSupportedType(schema);
    }

    @Override
    public final Object transform(Object value) {
        return value;
    }

    @Override
    public final Object deserialize(Object value, Type type) {
        return value;
    }
}
