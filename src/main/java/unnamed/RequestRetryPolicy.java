/*
 * Adds nothing to RetryPolicy; it passes the initial timeout, retry count and back-off multiplier
 * through unchanged.
 */
package unnamed;

/**
 * The retry policy the SDK's config and array requests set: timeout, retries and back-off.
 */
public class RequestRetryPolicy extends RetryPolicy {
    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
