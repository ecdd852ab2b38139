/*
 * A final record of one event-receiving method. Its identity for equals and hashCode is the method
 * and the event type alone, so it can serve as a key or set entry.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

/** A method that receives events of one type, with the thread, priority and stickiness it asks for. */
public final class SubscriberMethod {
    public final Method method;
    public final Class<?> eventType;
    public final ThreadMode threadMode;
    public final int priority;
    public final boolean sticky;

    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.eventType = eventType;
        this.threadMode = threadMode;
        this.priority = priority;
        this.sticky = sticky;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SubscriberMethod)) {
            return false;
        }
        SubscriberMethod that = (SubscriberMethod) other;
        // Thread mode, priority and stickiness are not compared, so two entries that differ only
        // in those are equal.
        return method.equals(that.method) && eventType == that.eventType;
    }

    @Override
    public int hashCode() {
        // Hashing the method alone stays consistent with equals, because equal entries always
        // share the same method.
        return method.hashCode();
    }
}
