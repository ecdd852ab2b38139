/*
 * Combines several value matchers into one that passes only when each of them passes, checking
 * them in the order given. Every fixed-arity factory copies its arguments into a sized list, and
 * the varargs factory wraps its array, and all of them end in the Iterable factory, which builds
 * the matcher. matches() stops at the first failing matcher and writes only that matcher's
 * description and mismatch. describeTo joins all the member descriptions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hamcrest.Factory;

public class AllOfMatcher<T> extends BaseMatcher2<T>
{
    /**
     * Checked in iteration order by matches, so this order decides which failure gets reported; an
     * empty iterable makes every item match.
     */
    private final Iterable<ValueMatcher<? super T>> matchers;

    public AllOfMatcher(Iterable<ValueMatcher<? super T>> matchers) {
        this.matchers = matchers;
    }

    /**
     * Creates a matcher that matches when all of the specified matchers match.
     */
    @Factory
    public static <T> ValueMatcher<T> allOf(ValueMatcher<? super T>... matchers) {
        // The explicit type argument keeps T unchanged, so the list from Arrays.asList goes to the
        // Iterable overload and not back into this varargs method.
        return AllOfMatcher.<T>allOf(Arrays.asList(matchers));
    }

    /**
     * Creates a matcher that matches two specified matchers.
     */
    @Factory
    public static <T> ValueMatcher<T> allOf(ValueMatcher<? super T> first, ValueMatcher<? super T> second) {
        // For two to six arguments Java chooses these fixed-arity overloads over the varargs one,
        // so callers avoid creating a generic varargs array; each overload fills a list of exactly
        // its size.
        List<ValueMatcher<? super T>> matchers = new ArrayList<>(2);
        matchers.add(first);
        matchers.add(second);
        return allOf(matchers);
    }

    /**
     * Creates a matcher that matches six specified matchers.
     */
    @Factory
    public static <T> ValueMatcher<T> allOf(ValueMatcher<? super T> first, ValueMatcher<? super T> second
            , ValueMatcher<? super T> third, ValueMatcher<? super T> fourth
            , ValueMatcher<? super T> fifth, ValueMatcher<? super T> sixth) {
        List<ValueMatcher<? super T>> matchers = new ArrayList<>(6);
        matchers.add(first);
        matchers.add(second);
        matchers.add(third);
        matchers.add(fourth);
        matchers.add(fifth);
        matchers.add(sixth);
        return allOf(matchers);
    }

    /**
     * Creates a matcher that matches three specified matchers.
     */
    @Factory
    public static <T> ValueMatcher<T> allOf(ValueMatcher<? super T> first, ValueMatcher<? super T> second
            , ValueMatcher<? super T> third) {
        List<ValueMatcher<? super T>> matchers = new ArrayList<>(3);
        matchers.add(first);
        matchers.add(second);
        matchers.add(third);
        return allOf(matchers);
    }

    /**
     * Creates a matcher that matches all of the specified matchers.
     */
    @Factory
    public static <T> ValueMatcher<T> allOf(Iterable<ValueMatcher<? super T>> matchers) {
        return new AllOfMatcher<>(matchers);
    }

    /**
     * Creates a matcher that matches four specified matchers.
     */
    @Factory
    public static <T> ValueMatcher<T> allOf(ValueMatcher<? super T> first, ValueMatcher<? super T> second
            , ValueMatcher<? super T> third, ValueMatcher<? super T> fourth) {
        List<ValueMatcher<? super T>> matchers = new ArrayList<>(4);
        matchers.add(first);
        matchers.add(second);
        matchers.add(third);
        matchers.add(fourth);
        return allOf(matchers);
    }

    /**
     * Creates a matcher that matches five specified matchers.
     */
    @Factory
    public static <T> ValueMatcher<T> allOf(ValueMatcher<? super T> first, ValueMatcher<? super T> second
            , ValueMatcher<? super T> third, ValueMatcher<? super T> fourth
            , ValueMatcher<? super T> fifth) {
        List<ValueMatcher<? super T>> matchers = new ArrayList<>(5);
        matchers.add(first);
        matchers.add(second);
        matchers.add(third);
        matchers.add(fourth);
        matchers.add(fifth);
        return allOf(matchers);
    }

    @Override
    public void describeTo(Description2 mismatchDescription) {
        // Gives text of the form (A and B and C), where each letter is one matcher's own
        // description.
        mismatchDescription.appendList("(", " and ", ")", matchers);
    }

    @Override
    public boolean matches(Object item, Description2 mismatchDescription) {
        for (ValueMatcher<? super T> matcher : matchers) {
            // The first failure ends the loop, so matchers after it are not evaluated.
            if (!matcher.matches(item)) {
                // The trailing space separates the failing matcher's description from the mismatch
                // text appended next.
                mismatchDescription.appendDescriptionOf(matcher).appendText(" ");
                matcher.describeMismatch(item, mismatchDescription);
                return false;
            }
        }
        return true;
    }
}
