/*
 * Runs a subclass's doCall and, if it fails with InvocationTargetException, rethrows the wrapped
 * exception.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class ReflectiveCall {

    public Object call() throws Throwable {
        try {
            return doCall();
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    public abstract Object doCall() throws Throwable;
}
