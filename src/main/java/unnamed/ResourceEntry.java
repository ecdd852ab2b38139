/*
 * Wraps an ad position snapshot together with its owner, used as the key, and the wall-clock time
 * the entry was made. Entries come only from create, which rejects inputs without an owner.
 */
package unnamed;

import android.text.TextUtils;

public class ResourceEntry {

    public final AdPositionSnapshot value;

    private final String key;
    private final long timestamp;

    /**
     * The owner is read once here, so getKey keeps returning it even if the snapshot's owner
     * changes later.
     */
    private ResourceEntry(AdPositionSnapshot value, long timestamp) {
        this.timestamp = timestamp;
        this.key = value.getOwner();
        this.value = value;
    }

    /**
     * Returns null when the snapshot is null or its owner is null or empty, so every returned
     * entry has a non-empty key. The timestamp is taken at creation.
     */
    public static ResourceEntry create(AdPositionSnapshot snapshot) {
        long t0 = System.currentTimeMillis();
        if (snapshot == null) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1755158827479L) {
                System.out.println(cost + "ms)");
            }

            return null;
        }
        if (TextUtils.isEmpty(snapshot.getOwner())) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1755158827479L) {
                System.out.println(cost + "ms)");
            }

            return null;
        }
        ResourceEntry resourceEntry = new ResourceEntry(snapshot, System.currentTimeMillis());
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827479L) {
            System.out.println(cost + "ms)");
        }

        return resourceEntry;
    }

    public String getKey() {
        long t0 = System.currentTimeMillis();
        String str = this.key;
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827479L) {
            System.out.println(cost + "ms)");
        }

        return str;
    }

    public long getTimestamp() {
        long t0 = System.currentTimeMillis();
        long j = this.timestamp;
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827479L) {
            System.out.println(cost + "ms)");
        }

        return j;
    }
}
