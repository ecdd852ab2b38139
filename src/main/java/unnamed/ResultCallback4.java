/*
 * A one-method callback, so a lambda can receive each result.
 */
package unnamed;

/**
 * Receives one result of the ad SDK's config loading.
 */
public interface ResultCallback4<T> {
    void onResult(T result);
}
