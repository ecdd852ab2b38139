package unnamed;

/**
 * Receives the result of an operation.
 */
public interface ResultCallback5 {

    void onResult(ErrorResult result);
}
