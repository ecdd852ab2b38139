/*
 * Accepts primitives, String, Boolean, Character and any Number subclass; isAssignableFrom also
 * admits types such as BigDecimal and AtomicInteger.
 */
package unnamed;

/** Which types a JSON value already is and can be handed on unchanged: strings, primitives and their boxes. */
public final class TypeUtils {

    private TypeUtils() {
    }

    public static boolean isSupportedType(Class<?> type) {
        return type.isPrimitive() || type == String.class || type == Boolean.class || type == Character.class
                || Number.class.isAssignableFrom(type);
    }
}
