/*
 * A consumer of two ints, with static helpers that build one from two int sinks or chain two
 * consumers in order.
 */
package unnamed;

public interface IntIntConsumer {

    void accept(int value1, int value2);

    class IntIntConsumers {

        private IntIntConsumers() {}

        public static IntIntConsumer of(IntSink first, IntSink second) {
            return new IntIntConsumer() {

                @Override
                public void accept(int value1, int value2) {

                    // A null sink is skipped, so passing null ignores that value.
                    if (null != first) first.accept(value1);

                    if (null != second) second.accept(value2);

                }
            };
        }

        public static IntIntConsumer andThen(IntIntConsumer first, IntIntConsumer second) {
            return new IntIntConsumer() {

                @Override
                public void accept(int value1, int value2) {

                    // first runs before second; if first throws, second is not called.
                    first.accept(value1, value2);

                    second.accept(value1, value2);

                }
            };
        }
    }
}
