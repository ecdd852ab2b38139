/*
 * Immutable record of one handler call on a Guava EventBus: the bus, the object whose method is
 * invoked, the argument passed, and the reflected Method. Values are fixed at construction and
 * only read back through getters.
 */
package unnamed;

import com.google.common.eventbus.EventBus;
import java.lang.reflect.Method;

public class HandlerInvocation
{
    private final EventBus owner;
    private final Object receiver;
    private final Object argument;
    private final Method method;

    /**
     * Each argument goes through Checks.notNull before assignment, and the fields are final, so
     * stored values never change afterwards.
     */
    public HandlerInvocation(EventBus owner, Object receiver, Object argument, Method method)
    {
        this.owner = Checks.notNull(owner);
        this.receiver = Checks.notNull(receiver);
        this.argument = Checks.notNull(argument);
        this.method = Checks.notNull(method);
    }

    /**
     * Returns the receiver, not the EventBus; getOwner2 returns the owner.
     */
    public Object getOwner()
    {
        return receiver;
    }

    public Object getArgument()
    {
        return argument;
    }

    public EventBus getOwner2()
    {
        return owner;
    }

    public Method getMethod()
    {
        return method;
    }
}
