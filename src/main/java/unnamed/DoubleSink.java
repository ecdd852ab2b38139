/*
 * A consumer of primitive doubles, with helpers that chain two sinks or guard a throwing consumer
 * with a fallback.
 */
package unnamed;

public interface DoubleSink {
    void accept(double input);

    class DoubleConsumers {
        private DoubleConsumers() {
        }

        public static DoubleSink andThen(DoubleSink first, DoubleSink second) {
            return new DoubleSink() {
                @Override
                public void accept(double d) {
                    // The first sink runs before the second; if it throws, the second never sees
                    // the value.
                    first.accept(d);
                    second.accept(d);
                }
            };
        }

        public static DoubleSink fallbackOnError(ThrowingDoubleConsumer<Throwable> action, DoubleSink fallback) {
            return new DoubleSink() {
                @Override
                public void accept(double d) {
                    try {
                        action.accept(d);
                    } catch (Throwable e) {
                        // Any Throwable is caught, errors included. With a null fallback, which
                        // ignoreErrors passes, the value is dropped.
                        if (fallback != null)
                            fallback.accept(d);
                    }
                }
            };
        }

        public static DoubleSink ignoreErrors(ThrowingDoubleConsumer<Throwable> action) {
            return fallbackOnError(action, null);
        }
    }
}
