/*
 * A Volley retry policy that also exposes the retry count it was built with and a wait derived
 * from the current timeout.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

/**
 * The SDK's request retry policy: Volley's timeout, retry count and back-off.
 */
public class RetryPolicy extends DefaultRetryPolicy {
    private final int maxRetries;

    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
        // The parent gets the same count; this copy is what getMaxRetries returns.
        this.maxRetries = maxNumRetries;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    /** The wait before the next attempt: the current timeout grown by the back-off. */
    public int getRetryInterval() {
        // The float product is cut toward zero: a 2500 ms timeout with multiplier 1.5 gives 3750.
        return (int) (getCurrentTimeout() * getBackoffMultiplier());
    }
}
