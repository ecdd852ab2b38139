/*
 * Turns a callback-style dispatch into Volley's blocking Network call. performRequest passes the
 * request to the subclass's dispatchRequest and parks the calling thread on a latch until a
 * callback fires, then returns the response or throws the error. Three executors are held for
 * subclasses through setters and stay null until set.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public abstract class RequestDispatcher implements Network {



    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        // One count: the first callback to fire releases the waiter, and later countDown calls
        // leave it at zero.
        final CountDownLatch latch = new CountDownLatch(1);
        // Atomic holders carry the result from the callback's thread, which may differ from this
        // one, to the waiting thread.
        final AtomicReference<NetworkResponse> responseRef = new AtomicReference<>();
        final AtomicReference<VolleyError> errorRef = new AtomicReference<>();
        dispatchRequest(request, new ResponseCallback() {
            @Override
            public void onResponse(NetworkResponse response) {
                responseRef.set(response);
                latch.countDown();
            }

            @Override
            public void onError(VolleyError error) {
                errorRef.set(error);
                latch.countDown();
            }
        });

        try {
            // Waits with no timeout, so a dispatchRequest that never calls back blocks this thread
            // indefinitely.
            latch.await();
        } catch (InterruptedException e) {
            VolleyLog.e(e, "while waiting for CountDownLatch");
            Thread.currentThread().interrupt(); // Restore the interrupted status.
            throw new VolleyError(e);
        }

        // If both callbacks ran, the response wins; if neither stored a value, for instance after
        // onResponse(null), the generic error below is thrown.
        if (responseRef.get() != null) {
            return responseRef.get();
        } else if (errorRef.get() != null) {
            throw errorRef.get();
        } else {
            throw new VolleyError("Neither response entry was set");
        }
    }

    /**
     * Implementations must end by calling onResponse or onError on the callback, from any thread,
     * or performRequest never returns.
     */
    public abstract void dispatchRequest(Request<?> request, ResponseCallback callback);

    private ExecutorService ioExecutor;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setIoExecutor(ExecutorService ioExecutor) {
        this.ioExecutor = ioExecutor;
    }

    private ExecutorService networkExecutor;
    public ExecutorService getNetworkExecutor() {
        return networkExecutor;
    }
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setNetworkExecutor(ExecutorService networkExecutor) {
        this.networkExecutor = networkExecutor;
    }

    public ExecutorService getIoExecutor() {
        return ioExecutor;
    }

    private ScheduledExecutorService scheduledExecutor;
    public ScheduledExecutorService getScheduledExecutor() {
        return scheduledExecutor;
    }
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setScheduledExecutor(ScheduledExecutorService scheduledExecutor) {
        this.scheduledExecutor = scheduledExecutor;
    }

    public interface ResponseCallback {
        void onResponse(NetworkResponse response);

        void onError(VolleyError error);
    }

}
