package unnamed;

/**
 * Iterates the elements of the first iterator. Once all elements of the first iterator are consumed,
 * iterates the elements of the second iterator.
 */
public class ConcatLongIterator extends PrimitiveIterators.LongIterator {

    private final PrimitiveIterators.LongIterator first;
    private final PrimitiveIterators.LongIterator second;
    private boolean firstActive;

    public ConcatLongIterator(
            PrimitiveIterators.LongIterator first,
            PrimitiveIterators.LongIterator second) {
        this.first = first;
        this.second = second;
        firstActive = true;
    }

    @Override
    public boolean hasNext() {
        if (firstActive) {
            if (first.hasNext()) {
                return true;
            }
            // Once first reports no more elements it is never asked again, even if it later could
            // supply one.
            firstActive = false;
        }
        return second.hasNext();
    }

    @Override
    public long nextLong() {
        // Depends on hasNext having cleared firstActive: calling nextLong without hasNext after
        // first is drained still asks first.
        return firstActive ? first.nextLong() : second.nextLong();
    }
}
