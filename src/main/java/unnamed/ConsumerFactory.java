/*
 * Static builders that compose ValueMatcher instances. The iterable matchers all go through the
 * private ItemsMatcher, whose every flag switches between "some item matches" and "all items
 * match". hasItems and anyOf build one ItemsMatcher per argument and join them with AllOfMatcher,
 * so each argument must be met by some item, and that item need not be a different one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Factories of the combining and collection matchers that {@link LegacyMatchers} and
 * {@link ErrorHandlerList} hand out.
 */
public class ConsumerFactory {

    /** All of the matchers must match. */
    public static <T> ValueMatcher<T> combine(Iterable<ValueMatcher<? super T>> matchers) {
        return AllOfMatcher.allOf(matchers);
    }

    public static ValueMatcher<String> containsString(String substring) {
        return StringContainsMatcher.containing(substring);
    }

    /** Starts "both m and ...". */
    public static <T> CombinableMatcher.Builder<T> not(ValueMatcher<? super T> matcher) {
        return new CombinableMatcher.Builder<T>(matcher);
    }

    /** Starts "either m or ...". */
    public static <T> CombinableMatcher.MatcherBuilder<T> allOf(ValueMatcher<? super T> matcher) {
        return new CombinableMatcher.MatcherBuilder<T>(matcher);
    }

    /** Some item of the iterable is equal to the element. */
    public static <T> ValueMatcher<Iterable<? super T>> hasItem(T element) {
        return hasItemsMatching(EqualMatcher.equalTo(element));
    }

    /** Some item of the iterable matches. */
    public static <T> ValueMatcher<Iterable<? super T>> hasItemsMatching(final ValueMatcher<? super T> itemMatcher) {
        return new ItemsMatcher<Iterable<? super T>>(itemMatcher, false);
    }

    /** Every item of the iterable matches. */
    public static <T> ValueMatcher<Iterable<T>> everyItem(final ValueMatcher<T> itemMatcher) {
        return new ItemsMatcher<Iterable<T>>(itemMatcher, true);
    }

    /** Each element is equal to some item of the iterable. */
    @SafeVarargs
    public static <T> ValueMatcher<Iterable<T>> hasItems(T... elements) {
        // Each element gets its own wrapper, so hasItems(1, 1) matches a list holding a single 1.
        List<ValueMatcher<? super Iterable<T>>> all = new ArrayList<>(elements.length);
        for (T element : elements) {
            all.add(new ItemsMatcher<Iterable<T>>(EqualMatcher.equalTo(element), false));
        }
        return AllOfMatcher.allOf(all);
    }

    /** Each matcher matches some item of the iterable. */
    @SafeVarargs
    public static <T> ValueMatcher<Iterable<T>> anyOf(ValueMatcher<? super T>... matchers) {
        // Works like hasItems but with matchers: anyOf(m1, m2) matches [a, b] when m1 matches a
        // and m2 matches b, or when one item satisfies both.
        List<ValueMatcher<? super Iterable<T>>> all = new ArrayList<>(matchers.length);
        for (ValueMatcher<? super T> matcher : matchers) {
            all.add(new ItemsMatcher<Iterable<T>>(matcher, false));
        }
        return AllOfMatcher.allOf(all);
    }

    /**
     * The item matcher is held as ValueMatcher<?> because the element type is erased. matches
     * therefore accepts any Object and checks its type at run time.
     */
    private static final class ItemsMatcher<I> extends MatcherBase<I> {
        private final ValueMatcher<?> itemMatcher;
        private final boolean every;

        ItemsMatcher(ValueMatcher<?> itemMatcher, boolean every) {
            this.itemMatcher = itemMatcher;
            this.every = every;
        }

        @Override
        public boolean matches(Object item) {
            // Anything that is not an Iterable fails before any item is looked at; this includes
            // null.
            if (!(item instanceof Iterable)) {
                return false;
            }
            for (Object each : (Iterable<?>) item) {
                // Stops at the first item whose result differs from every. In every mode that is a
                // failing item, giving false; in some mode it is a matching item, giving true. For
                // example, everyItem(equalTo(2)) on [2, 3] returns false at 3.
                if (itemMatcher.matches(each) != every) {
                    return !every;
                }
            }
            // Reached only when no item stopped the loop: true in every mode and false in some
            // mode. An empty iterable also ends here.
            return every;
        }

        @Override
        public void describeTo(Description2 description) {
            description.appendText(every ? "every item is " : "a collection containing ").appendDescriptionOf(itemMatcher);
        }
    }
}
