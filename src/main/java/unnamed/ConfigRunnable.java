/*
 * Captures every argument of StartupConfigReporter.doRequest at construction, so the call can
 * happen later on whatever thread runs this Runnable. run forwards the fields unchanged and in the
 * same order.
 */
package unnamed;

import com.android.volley.Response;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Sends the startup config request once its ids are in: hands what was gathered to the reporter's doRequest.
 */
public class ConfigRunnable implements Runnable {
    private final StartupConfigReporter reporter;
    private final Set operators;
    private final org.json.JSONObject body;
    private final String reqUrl;
    private final boolean retry;
    private final Response.Listener listener;
    private final Response.ErrorListener errorListener;
    private final boolean s2sRetry;
    private final long installTime;
    private final AtomicBoolean userIdSuccess;
    /**
     * The atomics are shared with the creator rather than copied, so a device id or user-id result
     * set after construction still reaches doRequest.
     */
    private final AtomicReference deviceIdReference;

    public ConfigRunnable(StartupConfigReporter reporter, Set operators, org.json.JSONObject body, String reqUrl,
                          boolean retry, Response.Listener listener, Response.ErrorListener errorListener,
                          boolean s2sRetry, long installTime, AtomicBoolean userIdSuccess,
                          AtomicReference deviceIdReference) {
        this.reporter = reporter;
        this.operators = operators;
        this.body = body;
        this.reqUrl = reqUrl;
        this.retry = retry;
        this.listener = listener;
        this.errorListener = errorListener;
        this.s2sRetry = s2sRetry;
        this.installTime = installTime;
        this.userIdSuccess = userIdSuccess;
        this.deviceIdReference = deviceIdReference;
    }

    @Override
    public void run() {
        // The argument order must match doRequest exactly. Neighbouring parameters share types,
        // for example the booleans retry and s2sRetry, so swapping them would still compile.
        reporter.doRequest(operators, body, reqUrl, retry, listener, errorListener, s2sRetry, installTime,
                userIdSuccess, deviceIdReference);
    }
}
