package unnamed;

/*An interface for a function that accepts a single value and returns void.*/
public interface Consumer2<T> {
  /* Consume the incoming value.*/
  void accept(T value);

  /*Factory methods for consumers.*/
  class Consumers {

    private Consumers() {}

    /*Returns a composed consumer that performs two actions, first and second.*/
    public static <T> Consumer2<T> andThen(Consumer2<? super T> first, Consumer2<? super T> second) {
      return new Consumer2<T>() {
        @Override
        public void accept(T t) {
          // first always runs before second. If first throws, second is skipped and the exception
          // propagates.
          first.accept(t);
          second.accept(t);
        }
      };
    }

    /*Returns a consumer that performs {first} and, if it throws, {fallback} when that is not null.*/
    public static <T> Consumer2<T> tryAccept(
        ThrowingConsumer<? super T, Throwable> first, Consumer2<? super T> fallback) {
      return new Consumer2<T>() {
        @Override
        public void accept(T t) {
          // first is checked only when the consumer runs, not when tryAccept builds it.
          Checks.checkNotNull(first);

          try {
            first.accept(t);
          } catch (Throwable e) {
            if (fallback != null) {
              fallback.accept(t);
            }
          }
        }
      };
    }

    /*Returns a consumer that performs {first} and ignores anything it throws.*/
    public static <T> Consumer2<T> tryAccept(ThrowingConsumer<? super T, Throwable> first) {
      // With no fallback, any failure of first is swallowed silently.
      return tryAccept(first, null);
    }
  }
}
