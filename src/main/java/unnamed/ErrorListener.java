/*
 * A Volley error listener whose default onError forwards to onErrorResponse, so implementers write
 * only onErrorResponse and both names deliver to it.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Receives the failure of one of the SDK's requests; {@link #onError} is its other name.
 */
public interface ErrorListener extends Response.ErrorListener {
    default void onError(VolleyError error) {
        onErrorResponse(error);
    }
}
