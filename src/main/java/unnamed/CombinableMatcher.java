/*
 * Wraps one matcher and forwards matching and descriptions to it. and and or each return a new
 * wrapper around a combined matcher and leave the original untouched, so a.and(b).or(c) nests as
 * or(allOf(a, b), c).
 */
package unnamed;

/**
 * A matcher that can be joined with another: {@link #and} (both must match) or {@link #or} (either
 * may match). {@link Builder} starts an "and", {@link MatcherBuilder} an "or".
 */
public class CombinableMatcher<T> extends MatcherBase<T> {
    private final ValueMatcher<? super T> matcher;

    public CombinableMatcher(ValueMatcher<? super T> matcher) {
        this.matcher = matcher;
    }

    @Override
    public boolean matches(Object item) {
        return matcher.matches(item);
    }

    @Override
    public void describeTo(Description2 description) {
        description.appendDescriptionOf(matcher);
    }

    @Override
    public void describeMismatch(Object item, Description2 mismatchDescription) {
        matcher.describeMismatch(item, mismatchDescription);
    }

    public CombinableMatcher<T> and(ValueMatcher<? super T> other) {
        // Delegates to AllOfMatcher, which then supplies the description and mismatch text.
        return new CombinableMatcher<T>(AllOfMatcher.<T>allOf(matcher, other));
    }

    public CombinableMatcher<T> or(final ValueMatcher<? super T> other) {
        final ValueMatcher<? super T> first = matcher;
        return new CombinableMatcher<T>(new MatcherBase<T>() {
            @Override
            public boolean matches(Object item) {
                // Short-circuits: other never sees an item that first has already matched.
                return first.matches(item) || other.matches(item);
            }

            @Override
            public void describeTo(Description2 description) {
                // Describes itself as "(first or other)".
                description.appendText("(").appendDescriptionOf(first).appendText(" or ").appendDescriptionOf(other).appendText(")");
            }
        });
    }

    /**
     * Starts from a single matcher so that a chain can open with and.
     */
    public static final class Builder<X> {
        private final ValueMatcher<? super X> first;

        public Builder(ValueMatcher<? super X> first) {
            this.first = first;
        }

        public CombinableMatcher<X> and(ValueMatcher<? super X> other) {
            return new CombinableMatcher<X>(first).and(other);
        }
    }

    /**
     * Starts from a single matcher so that a chain can open with or.
     */
    public static final class MatcherBuilder<X> {
        private final ValueMatcher<? super X> first;

        public MatcherBuilder(ValueMatcher<? super X> first) {
            this.first = first;
        }

        public CombinableMatcher<X> or(ValueMatcher<? super X> other) {
            return new CombinableMatcher<X>(first).or(other);
        }
    }
}
