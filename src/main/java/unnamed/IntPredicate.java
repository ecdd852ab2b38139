package unnamed;

public interface IntPredicate {

    /**
     * Checks whether the given argument fulfills a condition.
     *
     * @param value
     *        The argument.
     *
     * @return {@code true} if the condition is met, {@code false} otherwise.
     */
    boolean test(int value);

    /**
     * Helper methods to combine existing intpredicates. Not instantiable, so the
     * constructor is private.
     */
    class Predicates {

        /**
         * Private so that Predicates serves only as a holder of static factories.
         */
        private Predicates() {
        }

        /**
         * Returns a new {@link IntPredicate} which tests two intpredicates against
         * an argument. The AND operator will be applied to the test results of
         * both predicates. If the first predicate already returns {@code false}
         * the second predicate will not be checked at all.
         *
         * @param first
         *        The first intpredicate of the test.
         *
         * @param second
         *        The second intpredicate of the test.
         *
         * @return A new {@link IntPredicate}.
         */
        public static IntPredicate and(final IntPredicate first, final IntPredicate second) {
            // Neither predicate is checked at creation. A null one throws NullPointerException
            // only when test reaches it, so a null second surfaces only after first returns true.
            return new IntPredicate() {

                @Override
                public boolean test(int t) {
                    return first.test(t) && second.test(t);
                }
            };
        }

        /**
         * Returns a new {@link IntPredicate} which tests two intpredicates against
         * an argument. The XOR operator will be applied to the test results of
         * both predicates.
         *
         * @param first
         *        The first intpredicate of the test.
         *
         * @param second
         *        The second intpredicate of the test.
         *
         * @return A new {@link IntPredicate}.
         */
        public static IntPredicate xor(final IntPredicate first, final IntPredicate second) {
            return new IntPredicate() {

                @Override
                public boolean test(int t) {
                    // Unlike and and or, ^ always evaluates both predicates, so any side effects
                    // of second run on every test.
                    return first.test(t) ^ second.test(t);
                }
            };
        }

        /**
         * Returns a new {@link IntPredicate} which tests two intpredicates against
         * an argument. The OR operator will be applied to the test results of
         * both predicates. If the first predicate already returns {@code true}
         * the second predicate will not be checked at all.
         *
         * @param first
         *        The first intpredicate of the test.
         *
         * @param second
         *        The second intpredicate of the test.
         *
         * @return A new {@link IntPredicate}.
         */
        public static IntPredicate or(final IntPredicate first, final IntPredicate second) {
            // A null second predicate fails only for values where first returns false.
            return new IntPredicate() {

                @Override
                public boolean test(int t) {
                    return first.test(t) || second.test(t);
                }
            };
        }

        /**
         * Returns a new {@link IntPredicate} which inverts the result of the test
         * against an argument.
         *
         * @param first
         *        The intpredicate which is tested. Its result will be inverted.
         *
         * @return A new {@link IntPredicate}.
         */
        public static IntPredicate negate(final IntPredicate first) {
            return new IntPredicate() {

                @Override
                public boolean test(int t) {
                    // Exceptions from first pass through unchanged; wrap it with catching first to
                    // turn them into a result.
                    return !first.test(t);
                }
            };
        }

        /**
         * Catches an exception while testing an intpredicate and returns
         * {@code false} in this case.
         *
         * @param throwingPredicate
         *        The predicate which may throw an exception during the test.
         *
         * @return
         *         A new {@link IntPredicate}.
         */
        public static IntPredicate catching(final ThrowingIntPredicate<Throwable> throwingPredicate) {
            // Any throw yields false, the same result as an unmet condition.
            return catching(throwingPredicate, false);
        }

        /**
         * Catches an exception while testing an intpredicate and returns the
         * given default value in this case.
         *
         * @param throwingPredicate
         *        The predicate which may throw an exception during the test.
         *
         * @param defaultValue
         *        The default value if an exception is thrown during the test.
         *
         * @return
         *         A new {@link IntPredicate}.
         */
        public static IntPredicate catching(final ThrowingIntPredicate<Throwable> throwingPredicate,
                                         final boolean defaultValue) {
            // Combined with negate, a thrown exception yields the inverse of defaultValue;
            // negate(catching(p)) returns true when p throws.
            return new IntPredicate() {

                @Override
                public boolean test(int t) {
                    try {
                        return throwingPredicate.test(t);
                    } catch (Throwable x) {
                        return defaultValue;
                    }
                }

            };
        }
    }
}
