/*
 * Function from an int index and a long value to a result, with a factory that adapts a
 * one-argument function.
 */
package unnamed;

public interface LongIntFunction<R> {

    R apply(int index, long value);

    public static class Factory2 {
        private Factory2() {
        }

        public static <R> LongIntFunction<R> ofLongProducer(final Function5<? extends R> function) {
            ObjectHelper.checkNotNull(function);
            return new LongIntFunction<R>() {
                @Override
                public R apply(int index, long value) {
                    // The index is dropped; only the long value reaches the wrapped function.
                    return function.apply(value);
                }
            };
        }
    }
}
