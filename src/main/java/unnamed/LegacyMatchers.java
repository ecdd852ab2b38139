/*
 * Static entry points that forward each call unchanged to ConsumerFactory or
 * ThrowableStackTraceMatcher and return that factory's matcher or builder. Most are deprecated;
 * exception and throwable are not.
 */
package unnamed;

/**
 * Static factory methods delegating to the matcher factories.
 */
public class LegacyMatchers {
    /**
     * The bound T extends Exception limits this to exception matchers, while throwable accepts any
     * Throwable.
     */
    public static <T extends Exception> ValueMatcher<T> exception(ValueMatcher<T> matcher) {
        return ThrowableStackTraceMatcher.withStackTraceOfException(matcher);
    }

    @Deprecated
    public static ValueMatcher<String> containsString(final String substring) {
    	return ConsumerFactory.containsString(substring);
    }
    
    @Deprecated
    public static <T> CombinableMatcher.Builder<T> isNot(ValueMatcher<? super T> m)
    {
        // Forwards to ConsumerFactory.not and returns a CombinableMatcher.Builder, not a plain
        // ValueMatcher.
        return ConsumerFactory.not(m);
    }

    @Deprecated
    public static <T> ValueMatcher<Iterable<T>> hasItems(T ... elements) {
    	return ConsumerFactory.hasItems(elements);
    }

    @Deprecated
    public static <T> ValueMatcher<Iterable<T>> everyItem(final ValueMatcher<T> itemMatcher) {
    	return ConsumerFactory.everyItem(itemMatcher);
    }

    @Deprecated
    public static <T> ValueMatcher<Iterable<? super T>> hasItem(final T element) {
    	return ConsumerFactory.hasItem(element);
    }

    @Deprecated
    public static <T> CombinableMatcher.MatcherBuilder<T> allOf(ValueMatcher<? super T> m1) {
    	// Takes a single matcher and returns a MatcherBuilder rather than a finished matcher.
    	return ConsumerFactory.allOf(m1);
    }

    @Deprecated
    public static <T> ValueMatcher<Iterable<? super T>> hasItemsMatching(final ValueMatcher<? super T> elementMatcher) {
    	return ConsumerFactory.hasItemsMatching(elementMatcher);
    }

    @Deprecated
    public static <T> ValueMatcher<Iterable<T>> anyOf(final ValueMatcher<? super T>... matchers) {
    	return ConsumerFactory.anyOf(matchers);
    }


    /**
     * Same delegation as exception, but through withStackTraceOfThrowable and for any Throwable
     * type.
     */
    public static <T extends Throwable> ValueMatcher<T> throwable(ValueMatcher<T> matcher) {
        return ThrowableStackTraceMatcher.withStackTraceOfThrowable(matcher);
    }
}
