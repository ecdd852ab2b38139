/*
 * Matches by Objects.deepEquals and describes itself by writing the expected value in
 * Description2's value format. equalTo is a factory that reads more easily at call sites.
 */
package unnamed;

import java.util.Objects;

/**
 * Matches a value equal to the expected one (arrays element by element).
 */
public class EqualMatcher<T> extends MatcherBase<T> {
    private final Object expected;

    public EqualMatcher(T expected) {
        this.expected = expected;
    }

    public static <T> ValueMatcher<T> equalTo(T operand) {
        return new EqualMatcher<T>(operand);
    }

    @Override
    public boolean matches(Object actual) {
        // deepEquals treats two nulls as equal and compares arrays, including primitive and nested
        // ones, element by element; anything else uses equals.
        return Objects.deepEquals(actual, expected);
    }

    @Override
    public void describeTo(Description2 description) {
        description.appendValue(expected);
    }
}
