/*
 * A single-method test on a primitive long, with a helper that wraps a checker in its negation
 * without boxing.
 */
package unnamed;

/** Tests a long. */
public interface LongChecker {
    boolean test(long value);

    final class Util {
        private Util() {
        }

        /** The checker that answers the opposite of the given one (what {@code filterWith} keeps). */
        public static LongChecker predicate(final LongChecker checker) {
            return new LongChecker() {
                @Override
                public boolean test(long value) {
                    // Whatever the given checker accepts is rejected here, and the other way
                    // round.
                    return !checker.test(value);
                }
            };
        }
    }
}
