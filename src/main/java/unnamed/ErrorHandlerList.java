/*
 * Collects error handlers and turns them into a single Throwable handler. A single handler is used
 * directly; otherwise the list is combined through ConsumerFactory, and the result is wrapped by
 * LegacyMatchers.throwable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ErrorHandlerList {

    private final List<ValueMatcher<?>> errorHandlers = new ArrayList<>();

    private ValueMatcher<Throwable> createErrorHandler() {
        // Exactly one handler is returned uncombined. With zero or several handlers, a copy of the
        // list is passed to combine.
        if (errorHandlers.size() == 1) {
            return castHandler(errorHandlers.get(0));
        }
        return ConsumerFactory.combine(copyHandlers());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<ValueMatcher<? super Throwable>> copyHandlers() {
        // The raw cast widens the element type. Because the list is copied, handlers added later
        // through addHandler do not reach a handler that was already built.
        return new ArrayList<>((List) errorHandlers);
    }

    public void addHandler(ValueMatcher<?> errorHandler) {
        errorHandlers.add(errorHandler);
    }

    public boolean hasHandlers() {
        return !errorHandlers.isEmpty();
    }

    public ValueMatcher<Throwable> getErrorHandler() {
        return LegacyMatchers.throwable(createErrorHandler());
    }

    @SuppressWarnings("unchecked")
    private ValueMatcher<Throwable> castHandler(ValueMatcher<?> errorHandler) {
        return (ValueMatcher<Throwable>) errorHandler;
    }
}
