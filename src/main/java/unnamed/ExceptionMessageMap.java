/*
 * Resolves an exception to a message resource id: getMessageResId walks the cause chain, and for
 * each exception forClass climbs its superclasses looking for a registered class.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Maps exception classes to message resources; a subclass of a mapped class takes its nearest mapped ancestor. */
public class ExceptionMessageMap {
    private static final int MAX_CAUSES = 20;
    private final Map<Class<? extends Throwable>, Integer> messages = new LinkedHashMap<>();

    public ExceptionMessageMap addExceptionMapping(Class<? extends Throwable> exceptionClass, int messageRes) {
        messages.put(exceptionClass, messageRes);
        return this;
    }

    /** The message of the exception or, failing that, of its causes; null when none is mapped. */
    public Integer getMessageResId(Throwable exception) {
        Throwable t = exception;
        // The outer exception and all its superclasses are tried before its cause, so a mapped
        // Exception matches a wrapper before a more exact mapped cause; the cap of 20 ends cyclic
        // cause chains.
        for (int depth = 0; t != null && depth < MAX_CAUSES; depth++, t = t.getCause()) {
            Integer res = forClass(t.getClass());
            if (res != null) {
                return res;
            }
        }
        return null;
    }

    private Integer forClass(Class<?> type) {
        // Only superclasses are climbed; interfaces are never looked up.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Integer res = messages.get(c);
            if (res != null) {
                return res;
            }
        }
        return null;
    }
}
