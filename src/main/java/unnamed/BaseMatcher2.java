/*
 * Both matching and mismatch description go through one abstract method. Plain matches passes a
 * throwaway DescriptionBuilder, and describeMismatch runs the match again into the caller's
 * description and discards the result.
 */
package unnamed;

/**
 * A {@link ValueMatcher} that describes the mismatch while it matches.
 */
public abstract class BaseMatcher2<T> extends MatcherBase<T> {

    public abstract boolean matches(Object item, Description2 mismatchDescription);

    @Override
    public final boolean matches(Object item) {
        return matches(item, new DescriptionBuilder());
    }

    @Override
    public final void describeMismatch(Object item, Description2 mismatchDescription) {
        matches(item, mismatchDescription);
    }
}
