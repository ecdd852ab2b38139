/*
 * Matcher base that hands only non-null items of an expected type to matchesSafely and
 * describeMismatchSafely, so subclasses get items already cast to T.
 */
package unnamed;

public abstract class TypedMatcher<T> extends MatcherBase<T> {

    private static final MethodSignature MATCHES_SAFELY_METHOD = new MethodSignature("matchesSafely", 1, 0);

    private final Class<?> expectedType;

    public TypedMatcher() {
        this(MATCHES_SAFELY_METHOD);
    }

    public TypedMatcher(Class<?> expectedType) {
        this.expectedType = expectedType;
    }

    public TypedMatcher(MethodSignature methodSignature) {
        // getClass() returns the concrete subclass, so findExpectedType works on that subclass,
        // not on TypedMatcher.
        this.expectedType = methodSignature.findExpectedType(getClass());
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean matches(Object item) {
        // The type check guards the unchecked cast: null or wrong-type items return false without
        // reaching matchesSafely.
        return item != null
                && expectedType.isInstance(item)
                && matchesSafely((T) item);
    }

    public abstract boolean matchesSafely(T item);

    @Override
    @SuppressWarnings("unchecked")
    public final void describeMismatch(Object item, Description2 mismatchDescription) {
        if (item == null) {
            super.describeMismatch(item, mismatchDescription);
        } else if (!expectedType.isInstance(item)) {
            // For a wrong type, the message names the item's actual class, for example was a
            // java.lang.Integer, followed by the value in parentheses.
            mismatchDescription.appendText("was a ").appendText(item.getClass().getName())
                    .appendText(" (").appendValue(item).appendText(")");
        } else {
            describeMismatchSafely((T) item, mismatchDescription);
        }
    }

    public void describeMismatchSafely(T item, Description2 mismatchDescription) {super.describeMismatch(item, mismatchDescription);}

}
