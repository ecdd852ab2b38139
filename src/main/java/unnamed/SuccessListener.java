package unnamed;

import com.android.volley.Response;

/**
 * Receives the parsed answer of one of the SDK's requests.
 */
public interface SuccessListener<T> extends Response.Listener<T> {
}
