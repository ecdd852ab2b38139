/*
 * Matcher that inverts a wrapped ValueMatcher: matches returns the opposite of the delegate, and
 * the description prefixes "not ". notEqualTo composes it with EqualMatcher.equalTo.
 */
package unnamed;

import org.hamcrest.Factory;

public class NotMatcher<T> extends MatcherBase<T> {

    private final ValueMatcher<T> matcher;

    public NotMatcher(ValueMatcher<T> matcher) {
        this.matcher = matcher;
    }

    @Factory
    public static <T> ValueMatcher<T> notEqualTo(T operand) {
        return not(EqualMatcher.equalTo(operand));
    }

    @Factory
    public static <T> ValueMatcher<T> not(ValueMatcher<T> matcher) {
        return new NotMatcher<T>(matcher);
    }

    @Override
    public void describeTo(Description2 description) {
        description.appendText("not ").appendDescriptionOf(matcher);
    }

    @Override
    public boolean matches(Object item) {
        // The item is passed unchanged to the delegate, and only its boolean result is negated.
        return !matcher.matches(item);
    }
}
