/*
 * Defines a consumer of int values, with helpers that chain two sinks or wrap a consumer that may
 * throw.
 */
package unnamed;

public interface IntSink {

    void accept(int w);

    static class IntSinks {
        private IntSinks() {
        }

        public static IntSink andThen(IntSink sink1, IntSink sink2) {
            return new IntSink() {
                @Override
                public void accept(int w) {
                    // sink1 always runs first; if it throws, sink2 is skipped and the exception
                    // propagates.
                    sink1.accept(w);
                    sink2.accept(w);
                }
            };
        }

        public static IntSink andThenOnError(ThrowingIntConsumer<Throwable> first, IntSink fallback) {
            return new IntSink() {
                @Override
                public void accept(int w) {
                    // Any Throwable from first, Errors included, is caught; the fallback then gets
                    // the same value, or nothing happens when fallback is null, as with
                    // swallowingErrors.
                    try {
                        first.accept(w);
                    } catch (Throwable t) {
                        if (fallback != null)
                            fallback.accept(w);
                    }
                }
            };
        }

        public static IntSink swallowingErrors(ThrowingIntConsumer<Throwable> first) {
            return andThenOnError(first, null);
        }
    }
}
