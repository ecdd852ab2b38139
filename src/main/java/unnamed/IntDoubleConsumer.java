/*
 * A consumer of an int and a double, with static helpers that build one from two single-value
 * sinks or chain two consumers in order.
 */
package unnamed;

public interface IntDoubleConsumer {

    void accept(int value1, double value2);

    class IntDoubleConsumers {

        private IntDoubleConsumers() {}

        public static IntDoubleConsumer of(IntSink first, DoubleSink second) {

            return new IntDoubleConsumer() {

                @Override
                public void accept(int value1, double value2) {

                    // A null sink is skipped, so passing null ignores that value.
                    if (null != first) first.accept(value1);

                    if (null != second) second.accept(value2);

                }
            };
        }

        public static IntDoubleConsumer andThen(IntDoubleConsumer first, IntDoubleConsumer second) {

            return new IntDoubleConsumer() {

                @Override
                public void accept(int value1, double value2) {

                    // first runs before second; if first throws, second is not called.
                    first.accept(value1, value2);

                    second.accept(value1, value2);

                }
            };
        }
    }
}
