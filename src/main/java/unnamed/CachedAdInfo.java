/*
 * Immutable carrier of a cached ad's position type, eCPM and remaining cache time, all fixed when
 * it is constructed.
 */
package unnamed;

/**
 * The cached ad the cache manager hands to a load listener: its ad position type, its eCPM and the time it may
 * still stay in the cache.
 */
public class CachedAdInfo extends AdData2 {
    public final int positionType;
    public final double ecpm;
    public final long remainingTime;

    public CachedAdInfo(int positionType, double ecpm, long remainingTime) {
        this.positionType = positionType;
        this.ecpm = ecpm;
        this.remainingTime = remainingTime;
    }
}
