package unnamed;

import java.util.Random;

/**
 * Utility class for creating pseudorandom {@link IntOptions},
 * {@link LongOptions} and {@link DoubleOptions} objects.
 *
 * <p>One way to control the repeatability of the numbers produced
 * by calling these methods is to use the {@link #RandomStreams(long)}
 * or {@link #RandomStreams(Random)} constructor.  The {@link #getRandom()}
 * method provides access to the {@link Random} instance underlying the
 * various methods in this class.
 */
public final class RandomStreams {

    /**
     * Every provider made by this instance draws from this one Random, so values taken through one
     * stream advance the sequence seen by all the others.
     */
    private final Random random;

    /**
     * Returns an object that creates random {@code long} values
     * between {@code origin} (inclusive) and {@code bound} (exclusive).
     *
     * @param origin the least value returned
     * @param bound the upper bound (exclusive)
     * @return an object that creates random {@code long}s
     * @throws IllegalArgumentException if {@code origin} is greater than
     * or equal to {@code bound}
     */
    public LongOptions unboundedLongsInRange(long origin, long bound) {
        // Rejected when the provider is created, not on the first draw, so next() can rely on
        // origin < bound.
        if (origin >= bound) throw new IllegalArgumentException();
        return LongOptions.of(new LongProvider() {
            // Can overflow: for origin -2^63 and bound 1 the true span 2^63+1 wraps to a negative
            // long, which selects the last branch of next().
            private final long range = bound - origin;

            // When range is a power of two, mask has all bits below it set; for range 8, mask is 7
            // and range & mask is 0. A span of exactly 2^63 wraps to Long.MIN_VALUE, which also
            // passes that test, and mask Long.MAX_VALUE then keeps 63 bits.
            private final long mask = range - 1;

            @Override
            public long next() {
                long r = getRandom(RandomStreams.this).nextLong();
                if ((range & mask) == 0L) { // power of two
                    // Keeping the low bits is unbiased because each residue occurs equally often
                    // among all longs.
                    r = (r & mask) + origin;
                } else if (range > 0L) { // reject over-represented candidates
                    // u is uniform over [0, 2^63). u - r is the start of u's block of range
                    // values; if that start plus range - 1 overflows, the block is cut off at
                    // 2^63, and accepting it would favour small residues. For range 3, 2^63 leaves
                    // a final block of two values, which are redrawn.
                    for (long u = r >>> 1;            // ensure nonnegative
                         u + mask - (r = u % range) < 0L;  // rejection check
                         u = getRandom(RandomStreams.this).nextLong() >>> 1) // retry
                        ;
                    // r is in [0, range) here, so adding origin stays below bound.
                    r += origin;
                } else { // range overflowed, draw until a value falls inside
                    // The span exceeds Long.MAX_VALUE, so more than half of all longs lie in
                    // [origin, bound) and each draw succeeds with probability above one half.
                    while (origin >= r || r >= bound)
                        r = getRandom(RandomStreams.this).nextLong();
                }
                return r;
            }
        });
    }

    /**
     * Returns an object that creates random {@code double} values
     * between {@code origin} (inclusive) and {@code bound} (exclusive).
     *
     * @param origin the least value returned
     * @param bound the upper bound (exclusive)
     * @return an object that creates random {@code double}s
     * @throws IllegalArgumentException if {@code origin} is greater than
     * or equal to {@code bound}
     */
    public DoubleOptions unboundedDoublesInRange(double origin, double bound) {
        if (origin >= bound)
            throw new IllegalArgumentException();
        return DoubleOptions.of(new DoubleProvider() {

            private final double range = bound - origin;

            @Override
            public double next() {
                final RandomStreams randomStreams = RandomStreams.this;

                // nextDouble is in [0, 1), scaled into [origin, origin + range).
                double next = getRandom(randomStreams).nextDouble() * range + origin;
                // Rounding in the multiply and add can land exactly on bound; this keeps bound
                // exclusive.
                if (next >= bound) {
                    // For a positive bound, lowering its bit pattern by one gives the largest
                    // double below it.
                    return Double.longBitsToDouble(Double.doubleToLongBits(bound) - 1);
                } else return next;

            }
        });
    }

    /**
     * Returns an object that creates random {@code int} values
     * between {@code origin} (inclusive) and {@code bound} (exclusive).
     *
     * @param origin the least value returned
     * @param bound the upper bound (exclusive)
     * @return an object that creates random {@code int}s
     * @throws IllegalArgumentException if {@code origin} is greater than
     * or equal to {@code bound}
     */
    public IntOptions unboundedIntsInRange(int origin, int bound) {
        if (origin >= bound)
            throw new IllegalArgumentException();
        return IntOptions.of(new IntProvider() {
            // Overflows to negative when the span exceeds Integer.MAX_VALUE; origin -2 and bound
            // Integer.MAX_VALUE give a true span of 2^31+1.
            private final int range = bound - origin;

            @Override
            public int next() {
                // nextInt(range) needs a positive argument, so a wrapped span rejects over all
                // ints instead; more than half pass, so fewer than two draws are expected.
                if (range < 0) {
                    int next = getRandom(RandomStreams.this).nextInt();
                    while (origin >= next || next >= bound)
                        next = getRandom(RandomStreams.this).nextInt();

                    return next;
                } else {
                    // range is positive here, so the sum stays in [origin, bound) without
                    // overflow.
                    return origin + getRandom(RandomStreams.this).nextInt(range);
                }
            }
        });
    }

    /**
     * Creates an instance backed by a new {@link Random} with a default seed.
     */
    public RandomStreams() {
        random = new Random();
    }

    /**
     * Creates an instance backed by a new {@link Random} using the
     * provided seed.
     *
     * @param seed a seed for the internal {@code Random} instance
     */
    public RandomStreams(long seed) {
        // Two instances built with the same seed yield the same values in the same order, given
        // the same sequence of calls.
        random = new Random(seed);
    }

    /**
     * Constructor similar to {@link #RandomStreams(long)}, except
     * here the {@code random} parameter is stored as the
     * internal {@code Random} instance.
     *
     * @apiNote The {@code Random} instance provided as the argument should
     * not be used by the client after it is passed as a parameter,
     * as if it were used then repeatability is likely to be lost.
     *
     * @param random a {@code Random} instance for use as the internal
     *               {@code Random} of the new instance.
     */
    public RandomStreams(Random random) {
        // The argument is kept by reference; draws made on it elsewhere shift this instance's
        // sequence.
        this.random = random;
    }

    /**
     * Returns the internal {@link Random} instance; repeated calls
     * to this method will return the same instance.
     *
     * <p>The methods of this class draw their values from the
     * {@code Random} instance returned by this method.
     *
     * @return the {@code Random} instance used by this
     */
    public Random getRandom() {
        return random;
    }

    /**
     * Returns an object that creates an infinite stream of pseudorandom
     * {@code long} values.
     *
     * @return an object of type {@code LongOptions}
     */
    public LongOptions longs() {
        return LongOptions.of(new LongProvider() {
            @Override
            public long next() {
                return getRandom(RandomStreams.this).nextLong();
            }
        });
    }

    /**
     * Returns an object that creates a stream producing the specified
     * number of pseudorandom {@code long} values; each value
     * will be between the specified {@code origin} (inclusive) and
     * {@code bound} (exclusive).
     *
     * @param size the count of generated values
     * @param origin the least value returned
     * @param bound the upper bound (exclusive)
     * @return an object that creates random {@code long}s
     * @throws IllegalArgumentException if {@code size} is less than zero,
     * or if {@code origin} is greater than or equal to {@code bound}
     */
    public LongOptions boundedLongs(long size, long origin, long bound) {
        // Size is checked first and zero returns before the range is examined, so boundedLongs(0,
        // 5, 5) returns empty rather than throwing.
        if (size < 0L)
            throw new IllegalArgumentException();
        if (size == 0) {
            return LongOptions.empty();
        }
        return unboundedLongsInRange(origin, bound).limit(size);
    }

    /**
     * Returns an object that creates a stream producing the specified
     * number of pseudorandom {@code long} values.
     *
     * @param size the stream size
     * @return an object that creates the given number of random {@code long}s
     * @throws IllegalArgumentException if {@code size} is less than zero
     */
    public LongOptions sizedLongs(long size) {
        if (size < 0L)
            throw new IllegalArgumentException();
        if (size == 0) {
            return LongOptions.empty();
        }
        return longs().limit(size);
    }

    /**
     * Returns an object that creates an infinite stream of pseudorandom
     * {@code int} values.
     * 
     * @return an object of type {@code IntOptions}
     */
    public IntOptions ints() {
        return IntOptions.of(new IntProvider() {

            @Override
            public int next() {
                return getRandom(RandomStreams.this).nextInt();
            }
        });
    }

    /**
     * Returns an object that creates an infinite stream of pseudorandom
     * {@code double} values between zero (inclusive) and one
     * (exclusive).
     *
     * @return an object of type {@code DoubleOptions}
     */
    public DoubleOptions doubles() {

        return DoubleOptions.of(new DoubleProvider() {

            @Override
            public double next() {
                return getRandom(RandomStreams.this).nextDouble();
            }
        });
    }

    /**
     * Returns an object that creates a stream producing the specified
     * number of pseudorandom {@code double} values between zero
     * (inclusive) and one (exclusive).
     *
     * @param size the count of generated values
     * @return an object of type {@code DoubleOptions}
     * @throws IllegalArgumentException if {@code size} is less than zero
     */
    public DoubleOptions sizedDoubles(long size) {
        if (size < 0L)
            throw new IllegalArgumentException();
        if (size == 0) {
            return DoubleOptions.empty();
        }
        return doubles().limit(size);
    }

    /**
     * Returns an object that creates a stream producing the specified
     * number of pseudorandom {@code double} values; each value
     * will be between the specified {@code origin} (inclusive) and
     * {@code bound} (exclusive).
     *
     * @param size the count of generated values
     * @param origin the least value returned
     * @param bound the upper bound (exclusive)
     * @return an object that creates random {@code double}s
     * @throws IllegalArgumentException if {@code size} is less than zero,
     * or if {@code origin} is greater than or equal to {@code bound}
     */
    public DoubleOptions boundedDoubles(long size, double origin, double bound) {
        if (size < 0L)
            throw new IllegalArgumentException();
        // As in boundedLongs, a zero size skips the origin and bound check.
        if (size == 0L) {
            return DoubleOptions.empty();
        }
        return unboundedDoublesInRange(origin, bound).limit(size);
    }

    /**
     * Returns an object that creates a stream producing the specified
     * number of pseudorandom {@code int} values.
     *
     * @param size the size of the (N.B., finite) stream
     * @return an object of type {@code IntOptions}
     * @throws IllegalArgumentException if {@code size} is less than zero
     */
    public IntOptions sizedInts(long size) {
        if (size < 0L)
            throw new IllegalArgumentException();
        if (size == 0) {
            return IntOptions.empty();
        }
        return ints().limit(size);
    }

    /**
     * Returns an object that creates a stream producing the specified
     * number of pseudorandom {@code int} values; each value
     * will be between the specified {@code origin} (inclusive) and
     * {@code bound} (exclusive).
     *
     * @param size the count of generated values
     * @param origin the least value returned
     * @param bound the upper bound (exclusive)
     * @return an object that creates random {@code int}s
     * @throws IllegalArgumentException if {@code size} is less than zero,
     * or if {@code origin} is greater than or equal to {@code bound}
     */
    public IntOptions boundedInts(long size, int origin, int bound) {
        if (size < 0L)
            throw new IllegalArgumentException();
        // As in boundedLongs, a zero size skips the origin and bound check.
        if (size == 0L) {
            return IntOptions.empty();
        }
        return unboundedIntsInRange(origin, bound).limit(size);
    }

    // Static methods


    /**
     * Return the underlying random instance for the given
     * {@code RandomStreams} instance.
     *
     * @param randomStreams the instance to inspect
     * @return the internal {@code Random} instance
     */
    public static Random getRandom(RandomStreams randomStreams) {
        // Every provider calls this with RandomStreams.this on each draw; a null argument throws
        // NullPointerException.
        return randomStreams.getRandom();
    }
}
