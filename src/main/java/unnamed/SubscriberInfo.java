/*
 * Each info can point to the info of a superclass, and getSuperSubscriberInfo walks that chain.
 */
package unnamed;

/** Where a subscriber class and its superclasses declare their subscriber methods. */
public interface SubscriberInfo {
    Class getSubscriberClass();

    SubscriberInfo getSuperSubscriberInfo();

    boolean shouldCheckSuperclass();
}
