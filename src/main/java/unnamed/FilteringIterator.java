/*
 * Drops the leading elements of the source iterator that satisfy the predicate, then passes every
 * later element through without testing it. Results go into the inherited next and ready fields.
 */
package unnamed;

import java.util.Iterator;

public class FilteringIterator<T> extends AbstractComputeIterator<T> {
    private final Iterator<? extends T> iterator;
    private final Predicate2<? super T> predicate;
    public FilteringIterator(Iterator<? extends T> iterator, Predicate2<? super T> predicate) {
        this.iterator = iterator;
        this.predicate = predicate;
    }
    @Override
    public void computeNext() {
        // Example: with source 1, 5, 2 and predicate x < 3, this phase discards 1, stores 5 and
        // returns with ready true.
        if (!this.done) {
            // Skip leading elements while the predicate holds
            while (this.ready = this.iterator.hasNext()) {
                T element = this.next = this.iterator.next();
                if (!this.predicate.test(element)) {
                    return;
                }
            }
        }
        // Once done is true, later elements such as the 2 are returned without a test. After the
        // source is exhausted, ready stays false and the source is not queried again.
        boolean hasMore = this.ready && this.iterator.hasNext();
        this.ready = hasMore;
        if (!hasMore) {
            return;
        }
        this.next = this.iterator.next();
    }
}
