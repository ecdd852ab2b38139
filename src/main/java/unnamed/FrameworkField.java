/*
 * Adapts one reflected Field to the FrameworkMember contract. The name, annotations, modifiers,
 * type and declaring class all come straight from the wrapped Field, and readValue reads the
 * field's current value from a given instance.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Objects;

public class FrameworkField extends FrameworkMember<FrameworkField> {

    private final Field field;

    public Field getField() {
        return field;
    }

    public FrameworkField(Field field) {
        // Fails fast with a NullPointerException carrying this message, so every later delegate
        // call can assume a non-null field.
        Objects.requireNonNull(field, "FrameworkField cannot be created without an underlying field.");
        this.field = field;
    }

    @Override
    public String getName() {
        return getField().getName();
    }

    @Override
    public Annotation[] getAnnotations() {
        return field.getAnnotations();
    }

    @Override
    public int getModifiers() {
        return field.getModifiers();
    }

    @Override
    public Class<?> getType() {
        return field.getType();
    }

    @Override
    public Class<?> getDeclaringClass() {
        return field.getDeclaringClass();
    }

    public Object readValue(Object target) throws IllegalArgumentException, IllegalAccessException {
        // Field.get throws IllegalAccessException when the field isn't accessible, and it ignores
        // the target when the field is static.
        return field.get(target);
    }

    @Override
    public <T extends Annotation> T getAnnotation(Class<T> annotationType) {
        return field.getAnnotation(annotationType);
    }

    @Override
    public boolean isShadowedBy(FrameworkField other) {
        // Only the names are compared, so a field with the same name counts as shadowing whatever
        // its type or declaring class.
        return other.getName().equals(getName());
    }

    @Override
    public String toString() {
        return field.toString();
    }

}
