package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * Base class for implementing the decorator pattern.
 */

@GwtCompatible
public abstract class ForwardingObject {

    /**
     * Returns the backing delegate instance that methods are forwarded to.
     */
    public abstract Object delegate();

    @Override
    public String toString() {
        return delegate().toString();
    }
}
