/*
 * Wraps another matcher for exceptions or throwables. Matching and the expected-value description
 * are passed straight to the wrapped matcher. On a mismatch, the wrapped matcher's explanation is
 * followed by the item's full printed stack trace.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.hamcrest.Factory;

public class ThrowableStackTraceMatcher<T extends Throwable> extends TypedMatcher<T> {

    private final ValueMatcher<T> matcher;

    public ThrowableStackTraceMatcher(ValueMatcher<T> matcher) {
        this.matcher = matcher;
    }

    /**
     * printStackTrace writes through the PrintWriter into the StringWriter, whose text is then
     * returned.
     */
    private String stackTraceToString(Throwable exception) {
        StringWriter pw1 = new StringWriter();
        PrintWriter pw = new PrintWriter(pw1);
        exception.printStackTrace(pw);
        return pw1.toString();
    }

    @Factory
    public static <T extends Exception> ValueMatcher<T> withStackTraceOfException(ValueMatcher<T> matcher) {
        return new ThrowableStackTraceMatcher<T>(matcher);
    }

    @Factory
    public static <T extends Throwable> ValueMatcher<T> withStackTraceOfThrowable(ValueMatcher<T> matcher) {
        return new ThrowableStackTraceMatcher<T>(matcher);
    }


    @Override
    public void describeMismatchSafely(T item, Description2 mismatchDescription) {
        matcher.describeMismatch(item, mismatchDescription);
        // Appended after the wrapped matcher's own mismatch text, so the trace always comes last.
        mismatchDescription.append("\nStacktrace was: ");
        mismatchDescription.append(stackTraceToString(item));
    }

    @Override
    public void describeTo(Description2 description) {
        matcher.describeTo(description);
    }

    @Override
    public boolean matchesSafely(T item) {
        return matcher.matches(item);
    }

}
