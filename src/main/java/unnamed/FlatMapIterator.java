/*
 * Flattens a source iterator by mapping each element to a ResourceStream and yielding that
 * stream's elements in order. Each stream is closed once it is exhausted. Each computeNext call
 * sets the inherited next and ready fields.
 */
package unnamed;

import java.util.Iterator;

public class FlatMapIterator<T, R> extends AbstractComputeIterator<R> {
    private final Iterator<? extends T> sourceIterator;
    private final Mapper2<? super T, ? extends ResourceStream<? extends R>> mapper;
    private ResourceStream<? extends R> currentResource;
    private Iterator<? extends R> currentIterator;

    public FlatMapIterator(
            Iterator<? extends T> sourceIterator,
            Mapper2<? super T, ? extends ResourceStream<? extends R>> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public void computeNext() {
        // Keep draining the stream that is already open before pulling anything from the source.
        if (currentIterator != null && currentIterator.hasNext()) {
            next = currentIterator.next();
            ready = true;
            return;
        }

        while (sourceIterator.hasNext()) {
            if (currentIterator == null || !currentIterator.hasNext()) {
                // The previous stream is closed before the next source element is mapped, so at
                // most one stream is open at a time.
                if (currentResource != null) {
                    currentResource.close();
                    currentResource = null;
                }

                T item = sourceIterator.next();
                ResourceStream<? extends R> resourceStream = mapper.apply(item);

                // A null mapping skips that element; currentIterator still holds the exhausted
                // earlier iterator, so the loop maps another element.
                if (resourceStream != null) {
                    currentIterator = resourceStream.iterator();
                    currentResource = resourceStream;
                }
            }

            if (currentIterator != null && currentIterator.hasNext()) {
                next = currentIterator.next();
                ready = true;
                return;
            }
        }


        // Source and current stream are both exhausted, so signal the end and close the last open
        // stream.
        ready = false;

        if (currentResource != null) {
            currentResource.close();
            currentResource = null;
        }
    }

}
