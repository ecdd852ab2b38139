/*
 * Single-method contract that returns a SubscriberInfo for a given class.
 */
package unnamed;

public interface TypeResolver {
    SubscriberInfo resolve(Class<?> clazz);
}
