/*
 * A one-method callback, usable as a lambda, that carries a value of type T.
 */
package unnamed;

/**
 * Receives the result of a background step.
 */
public interface ResultCallback8<T> {
    void onResult(T result);
}
