/*
 * Assertion helpers that throw AssertionError when a condition is false or a matcher rejects a
 * value. A failure message joins the reason, the matcher's own description after "Expected:", and
 * its mismatch text after "but:".
 */
package unnamed;

public class Assertions {

    public static <T> void assertThat(T actual, ValueMatcher<? super T> matcher) {
        assertThatWithReason("", actual, matcher);
    }
    
    public static void assertCondition(String reason, boolean condition) {
        if (!condition) {
            throw new AssertionError(reason);
        }
    }

    public static <T> void assertThatWithReason(String reason, T actual, ValueMatcher<? super T> matcher) {
        if (!matcher.matches(actual)) {
            Description2 description = new DescriptionBuilder();
            description.appendText(reason)
                    .appendText("\nExpected: ")
                    .appendDescriptionOf(matcher)
                    .appendText("\n     but: ");
            // The matcher writes its own account of why the actual value failed, so the message
            // ends right after the "but:" label.
            matcher.describeMismatch(actual, description);

            throw new AssertionError(description.toString());
        }
    }

}
