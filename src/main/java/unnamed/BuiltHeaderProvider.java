/*
 * A snapshot of a header map that keeps insertion order. The contents are fixed at construction,
 * so later changes to the builder's map do not show.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Headers fixed when built. */
public final class BuiltHeaderProvider implements HeaderProvider {
    private final Map<String, String> headers;

    BuiltHeaderProvider(Map<String, String> headers) {
        // getHeaders returns this read-only view, and any attempt to change it throws
        // UnsupportedOperationException.
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(headers));
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    public static final class Builder {
        private final Map<String, String> headers = new LinkedHashMap<>();

        public BuiltHeaderProvider build() {
            return new BuiltHeaderProvider(headers);
        }
    }
}
