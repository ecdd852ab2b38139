/*
 * Wraps a parsed Volley result as a VolleyResponse that can only be built through its two
 * factories: success carries the value and its cache entry, and error carries only the
 * VolleyError.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.VolleyError;

/**
 * The SDK's other name for its parsed answers; its listeners are those of {@link VolleyResponse}.
 */
public class ApiCallbacks<T> extends VolleyResponse<T> {
    private ApiCallbacks(T result, Cache.Entry cacheEntry, VolleyError error) {
        super(result, cacheEntry, error);
    }

    public static <T> ApiCallbacks<T> success(T result, Cache.Entry cacheEntry) {
        return new ApiCallbacks<>(result, cacheEntry, null);
    }

    public static <T> ApiCallbacks<T> error(VolleyError error) {
        return new ApiCallbacks<>(null, null, error);
    }
}
