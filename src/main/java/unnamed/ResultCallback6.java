/*
 * A one-method callback that carries only the success value.
 */
package unnamed;

/**
 * Receives the successful answer of a purchase or remote-config request.
 */
public interface ResultCallback6<T> {
    void onSuccess(T result);
}
