package unnamed;

/**
 * A double-to-R function that may throw the checked type E.
 */
public interface ThrowingDoubleFunction<R, E extends Throwable> {

  /**
   * Applies this function to a {@code double} value.
   */
  R applyDouble(double value) throws E;
}
