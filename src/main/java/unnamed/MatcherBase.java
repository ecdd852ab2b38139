/*
 * Makes the deprecated marker an empty final member and describes a mismatch as "was" followed by
 * the value as appendValue renders it. toString is built through DescriptionBuilder.
 */
package unnamed;

/**
 * Base of the {@link ValueMatcher}s: a mismatch is described as "was" and the value.
 */
public abstract class MatcherBase<T> implements ValueMatcher<T> {

    @Override
    @Deprecated
    public final void markDeprecated() {
    }

    @Override
    public void describeMismatch(Object item, Description2 mismatchDescription) {
        mismatchDescription.appendText("was ").appendValue(item);
    }

    @Override
    public String toString() {
        return DescriptionBuilder.toString(this);
    }
}
