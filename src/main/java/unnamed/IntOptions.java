/*
 * Wraps a single-use IntIterator2 and builds new wrappers on top of it: a shared empty instance, a
 * one-shot value, an endless stream drawn from a provider, and limit, which caps how many elements
 * are pulled. A wrapper made by limit reads from the same iterator as the instance it came from,
 * so both draw from one source.
 */
package unnamed;

import java.util.NoSuchElementException;

/** A sequence of ints read once through an iterator: one value, or drawn from a provider without end. */
public final class IntOptions {
    /**
     * Shared safely because it holds no state and every nextInt call throws.
     */
    private static final IntOptions EMPTY = new IntOptions(new PrimitiveIterators.IntIterator2() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public int nextInt() {
            throw new NoSuchElementException();
        }
    });

    private final PrimitiveIterators.IntIterator2 iterator;

    private IntOptions(PrimitiveIterators.IntIterator2 iterator) {
        this.iterator = iterator;
    }

    public static IntOptions empty() {
        return EMPTY;
    }

    /** The one value. */
    public static IntOptions of(final int value) {
        return new IntOptions(new PrimitiveIterators.IntIterator2() {
            // Set by the first nextInt, after which hasNext is false and another nextInt throws
            // NoSuchElementException.
            private boolean taken;

            @Override
            public boolean hasNext() {
                return !taken;
            }

            @Override
            public int nextInt() {
                if (taken) {
                    throw new NoSuchElementException();
                }
                taken = true;
                return value;
            }
        });
    }

    /** Without end: each element is the provider's next value. */
    public static IntOptions of(final IntProvider provider) {
        return new IntOptions(new PrimitiveIterators.IntIterator2() {
            @Override
            public boolean hasNext() {
                // Never ends on its own, so reading it fully needs limit; e.g. with limit(2) the
                // provider is called exactly twice.
                return true;
            }

            @Override
            public int nextInt() {
                return provider.next();
            }
        });
    }

    /** At most the first {@code maxSize} elements. */
    public IntOptions limit(final long maxSize) {
        // A limit of zero is allowed and gives a sequence with no elements.
        if (maxSize < 0) {
            throw new IllegalArgumentException("maxSize cannot be negative");
        }
        return new IntOptions(new PrimitiveIterators.IntIterator2() {
            private long count;

            @Override
            public boolean hasNext() {
                // The count is checked first, so the wrapped iterator is not asked again once
                // maxSize elements have been read.
                return count < maxSize && iterator.hasNext();
            }

            @Override
            public int nextInt() {
                // Only the count is checked here; if the wrapped iterator is exhausted early, its
                // own nextInt decides what happens.
                if (count >= maxSize) {
                    throw new NoSuchElementException();
                }
                count++;
                return iterator.nextInt();
            }
        });
    }
}
