/*
 * Extends RetryPolicy so that each retry the parent lets through also logs the current retry
 * count.
 */
package unnamed;

import com.android.volley.VolleyError;

public class RetryPolicyWithCount extends RetryPolicy {
    public RetryPolicyWithCount(int initialTimeout, int maxnumRetries, float backOffMultiplier) {
        super(initialTimeout, maxnumRetries, backOffMultiplier);
    }

    /**
     * The log runs only when super.retry returns normally; a VolleyError thrown by it skips the
     * logging and propagates to the caller.
     */
    @Override
    public void retry(VolleyError error) throws VolleyError {
        long t = System.currentTimeMillis();
        try {
            super.retry(error);
            Logger3.debug(StringCrypto.decrypt(""), StringCrypto.decrypt("") + getCurrentRetryCount());
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827234L) {System.out.println(cost + "");};
        }
    }
}
