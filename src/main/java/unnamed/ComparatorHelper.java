/*
 * Static helpers that find the ordering a collection is sorted by and test whether it matches a
 * given comparator.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.SortedSet;

@GwtCompatible
public final class ComparatorHelper {
    private ComparatorHelper() {
    }

    /**
     * A sorted set with a null comparator uses natural ordering, so this returns
     * Ordering.natural() instead of null.
     */
    public static <E> Comparator<? super E> comparatorOrNatural(SortedSet<E> set) {
        Comparator comparator = set.comparator();
        return (Comparator)(comparator == null ? Ordering.natural() : comparator);
    }

    public static boolean hasComparator(Comparator<?> comparator, Iterable<?> iterable) {
        Checks.checkNotNull(comparator);
        Checks.checkNotNull(iterable);
        Object other;
        if (iterable instanceof SortedSet) {
            SortedSet set = (SortedSet)iterable;
            other = comparatorOrNatural(set);
        } else {
            // Only SortedSet and SortedIterable report an ordering; any other iterable gives
            // false, even if its elements happen to be sorted.
            if (!(iterable instanceof SortedIterable)) {
                return false;
            }

            SortedIterable sorted = (SortedIterable)iterable;
            other = sorted.comparator();
        }

        return comparator.equals(other);
    }
}
