/*
 * Holds either a parsed result with its cache entry or a VolleyError. Success means only that
 * error is null, so a success can carry a null result. toResponse converts to Volley's Response.
 * The nested listener interfaces carry the SDK's SuccessListener and ErrorListener under this
 * class's name.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A parsed answer of the SDK's requests (Volley's {@link Response} under the SDK's name) and the
 * listeners its requests take.
 */
public class VolleyResponse<T> {
    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    public interface SuccessListener<T> extends unnamed.SuccessListener<T> {
    }

    public interface ErrorListener extends unnamed.ErrorListener {
    }

    protected VolleyResponse(T result, Cache.Entry cacheEntry, VolleyError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> VolleyResponse<T> success(T result, Cache.Entry cacheEntry) {
        return new VolleyResponse<>(result, cacheEntry, null);
    }

    public static <T> VolleyResponse<T> error(VolleyError error) {
        // An error answer has no result and no cache entry.
        return new VolleyResponse<>(null, null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }

    /** The same answer as Volley's queue delivers it. */
    public Response<T> toResponse() {
        return isSuccess() ? Response.success(result, cacheEntry) : Response.error(error);
    }
}
