/*
 * Immutable value key for an endpoint, built from a url, a service location, a priority and a
 * weight. Two keys are equal only when all four fields match, and hashCode uses the same four
 * fields, so equal keys hash alike in hash-based collections.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class EndpointKey {
    public static final int DEFAULT_PRIORITY = 1;
    public static final int DEFAULT_WEIGHT = 1;
    public final String url;
    public final String serviceLocation;
    public final int priority;
    public final int weight;

    /**
     * The url doubles as the service location and both numbers default to 1, so EndpointKey("a")
     * equals EndpointKey("a", "a", 1, 1).
     */
    public EndpointKey(String url) {
        this(url, url, DEFAULT_PRIORITY, DEFAULT_WEIGHT);
    }

    public EndpointKey(String url, String serviceLocation, int priority,
                       int weight) {
        this.url = url;
        this.serviceLocation = serviceLocation;
        this.priority = priority;
        this.weight = weight;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EndpointKey)) {
            return false;
        }
        EndpointKey other = (EndpointKey) obj;

        // The int fields are compared first, so a mismatch there ends the check before any string
        // comparison.
        return priority == other.priority &&
                weight == other.weight &&
                EqualityUtil.equal(url, other.url) &&
                EqualityUtil.equal(serviceLocation, other.serviceLocation);
    }

    @Override
    public int hashCode() {
        return EqualityUtil.hash(url, serviceLocation, priority, weight);
    }
}
