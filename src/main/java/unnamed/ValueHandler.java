/*
 * handle passes the object and this visitor to a ReflectiveFinder. For each class it is given,
 * visit reads that class's declared fields in the order getDeclaredFields lists them and returns
 * the first value convert accepts. shouldSkip marks primitives, arrays and platform classes as not
 * worth searching.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * Digs an ad network's object for the ad's data: searches its fields (and theirs, through superclasses) for the
 * first value this handler can turn into the data.
 */
public abstract class ValueHandler implements ObjectVisitor<Object> {
    private final ReflectiveFinder finder = new ReflectiveFinder(ValueProcessor.DEFAULT_SIZE);

    public Object handle(Object value) {
        // A null object gives null without touching the finder.
        return value == null ? null : finder.find(value, this);
    }

    /** The value as the data, or null when it is not. */
    protected abstract Object convert(Object fieldValue);

    @Override
    public Object visit(Object target, Class<?> type) throws Exception {
        for (Field field : type.getDeclaredFields()) {
            field.setAccessible(true);
            // Private and static fields are read too; for a static field, target is ignored. An
            // exception from get or convert propagates out of visit.
            Object data = convert(field.get(target));
            if (data != null) {
                return data;
            }
        }
        return null;
    }

    @Override
    public boolean shouldSkip(Class<?> type) {
        String name = type.getName();
        // Name prefixes mark JDK, Android and Kotlin types such as java.lang.String as skippable.
        return type.isPrimitive() || type.isArray() || name.startsWith("java.") || name.startsWith("android.")
                || name.startsWith("kotlin.");
    }
}
