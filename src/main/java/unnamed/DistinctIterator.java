/*
 * Passes each source element through the first time it appears and skips later equal ones. seen
 * keeps every element returned, so memory grows with the number of distinct elements.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DistinctIterator<T> extends AbstractComputeIterator<T> {
    private final Iterator<? extends T> source;
    private final Set<T> seen;

    public DistinctIterator(Iterator<? extends T> source) {
        this.source = source;
        this.seen = new HashSet<>();
    }

    @Override
    public void computeNext() {

        while ((ready = source.hasNext())) {
            if (seen.add(next = source.next())) {
                break;
            }
        }
    }
}
