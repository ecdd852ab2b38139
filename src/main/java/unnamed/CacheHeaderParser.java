package unnamed;

import com.android.volley.Cache;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Reads the cache entry of an answer from its HTTP headers (Volley's parser).
 */
public final class CacheHeaderParser {
    private CacheHeaderParser() {
    }

    public static Cache.Entry parseCacheHeaders(com.android.volley.NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }

    public static Cache.Entry parse(com.android.volley.NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }
}
