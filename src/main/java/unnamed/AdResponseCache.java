/*
 * A static map read through get, whose entries expose only a source name.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The last answer kept for each ad source id (its network's name); the debug report names the source from it.
 * Nothing in the project stores answers in it, so the report falls back to the source's own name.
 */
public final class AdResponseCache {
    private static final Map<String, AdResponse> responses = new ConcurrentHashMap<>();

    private AdResponseCache() {
    }

    public static AdResponse get(String id) {
        // ConcurrentHashMap rejects null keys, so a null id returns null before the map is
        // reached; an unknown id also gives null.
        return id == null ? null : responses.get(id);
    }

    public static final class AdResponse {
        private String sourceName;

        public String getSourceName() {
            return sourceName;
        }
    }
}
