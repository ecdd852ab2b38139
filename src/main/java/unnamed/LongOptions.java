/*
 * Wraps one primitive long iterator and builds new wrappers around it without boxing. An endless
 * provider-backed sequence is bounded only by limit, and limit wraps the same iterator rather than
 * copying it. The source and the limited view therefore advance together, so each sequence should
 * be read through one of them only.
 */
package unnamed;

import java.util.NoSuchElementException;

/** A sequence of longs read once through an iterator: one value, or drawn from a provider without end. */
public final class LongOptions {
    /**
     * One shared empty instance is enough, because its iterator holds no state.
     */
    private static final LongOptions EMPTY = new LongOptions(new PrimitiveIterators.LongIterator() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public long nextLong() {
            throw new NoSuchElementException();
        }
    });

    private final PrimitiveIterators.LongIterator iterator;

    private LongOptions(PrimitiveIterators.LongIterator iterator) {
        this.iterator = iterator;
    }

    public static LongOptions empty() {
        return EMPTY;
    }

    /** The one value. */
    public static LongOptions of(final long value) {
        return new LongOptions(new PrimitiveIterators.LongIterator() {
            // Turns true on the only successful nextLong call, so the value cannot be read twice.
            private boolean taken;

            @Override
            public boolean hasNext() {
                return !taken;
            }

            @Override
            public long nextLong() {
                if (taken) {
                    throw new NoSuchElementException();
                }
                taken = true;
                return value;
            }
        });
    }

    /** Without end: each element is the provider's next value. */
    public static LongOptions of(final LongProvider provider) {
        return new LongOptions(new PrimitiveIterators.LongIterator() {
            @Override
            public boolean hasNext() {
                // Never ends: each nextLong calls the provider once, so reading without a limit
                // never stops.
                return true;
            }

            @Override
            public long nextLong() {
                return provider.next();
            }
        });
    }

    /** At most the first {@code maxSize} elements. */
    public LongOptions limit(final long maxSize) {
        if (maxSize < 0) {
            throw new IllegalArgumentException("maxSize cannot be negative");
        }
        return new LongOptions(new PrimitiveIterators.LongIterator() {
            // Counts the values handed out by this view, not by the source.
            private long count;

            @Override
            public boolean hasNext() {
                // Ends at whichever comes first, maxSize values or the source running dry.
                // Example: of(5).limit(3) gives 5 and then false, and of(provider).limit(0) gives
                // nothing and never calls the provider.
                return count < maxSize && iterator.hasNext();
            }

            @Override
            public long nextLong() {
                // Only the bound is checked here; past the end of the source, the source's own
                // nextLong throws.
                if (count >= maxSize) {
                    throw new NoSuchElementException();
                }
                count++;
                return iterator.nextLong();
            }
        });
    }
}
