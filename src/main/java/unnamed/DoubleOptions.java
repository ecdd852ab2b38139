/*
 * Wraps a single-use PrimitiveIterators.DoubleIterator: reading elements consumes it, so each
 * DoubleOptions can be walked only once. The factories give an empty, a one-value or an endless
 * source, and limit wraps the same iterator with a counter. Because limit shares its source,
 * anything read through the limited view is gone from the original too, and the reverse.
 */
package unnamed;

import java.util.NoSuchElementException;

/** A sequence of doubles read once through an iterator: one value, or drawn from a provider without end. */
public final class DoubleOptions {
    /**
     * Shared by every empty() call, which is possible because this iterator keeps no state.
     */
    private static final DoubleOptions EMPTY = new DoubleOptions(new PrimitiveIterators.DoubleIterator() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public double nextDouble() {
            throw new NoSuchElementException();
        }
    });

    private final PrimitiveIterators.DoubleIterator iterator;

    private DoubleOptions(PrimitiveIterators.DoubleIterator iterator) {
        this.iterator = iterator;
    }

    public static DoubleOptions empty() {
        return EMPTY;
    }

    /** The one value. */
    public static DoubleOptions of(final double value) {
        return new DoubleOptions(new PrimitiveIterators.DoubleIterator() {
            // Flips after the first read, so hasNext turns false and a second nextDouble throws
            // NoSuchElementException.
            private boolean taken;

            @Override
            public boolean hasNext() {
                return !taken;
            }

            @Override
            public double nextDouble() {
                if (taken) {
                    throw new NoSuchElementException();
                }
                taken = true;
                return value;
            }
        });
    }

    /** Without end: each element is the provider's next value. */
    public static DoubleOptions of(final DoubleProvider provider) {
        return new DoubleOptions(new PrimitiveIterators.DoubleIterator() {
            @Override
            public boolean hasNext() {
                // Never ends, so a consumer that reads until hasNext is false must use limit
                // first.
                return true;
            }

            @Override
            public double nextDouble() {
                return provider.next();
            }
        });
    }

    /** At most the first {@code maxSize} elements. */
    public DoubleOptions limit(final long maxSize) {
        // Zero is allowed and gives a view with no elements.
        if (maxSize < 0) {
            throw new IllegalArgumentException("maxSize cannot be negative");
        }
        return new DoubleOptions(new PrimitiveIterators.DoubleIterator() {
            private long count;

            @Override
            public boolean hasNext() {
                // Stops at maxSize or when the source runs out, whichever comes first:
                // of(provider).limit(3) yields three provider values and then reports no more.
                return count < maxSize && iterator.hasNext();
            }

            @Override
            public double nextDouble() {
                // Guards the count even if hasNext was skipped; a source that ends early throws
                // from its own nextDouble instead.
                if (count >= maxSize) {
                    throw new NoSuchElementException();
                }
                count++;
                return iterator.nextDouble();
            }
        });
    }
}
