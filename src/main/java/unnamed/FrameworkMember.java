/*
 * The self-bounded type parameter makes isShadowedBy compare only members of the same subclass,
 * such as two fields or two methods.
 */
package unnamed;

import java.lang.annotation.Annotation;

/**
 * A member of a test class (field or method) seen through its reflective description.
 */
public abstract class FrameworkMember<T extends FrameworkMember<T>> {

    public abstract String getName();

    public abstract Annotation[] getAnnotations();

    public abstract <A extends Annotation> A getAnnotation(Class<A> annotationType);

    public abstract int getModifiers();

    public abstract Class<?> getType();

    public abstract Class<?> getDeclaringClass();

    public abstract boolean isShadowedBy(T other);
}
