/*
 * Keeps one TimestampAdjuster per discontinuity sequence number. Each is made on first request and
 * handed back on later requests until clear empties the map.
 */
package unnamed;

import android.util.SparseArray;

/**
 * Constructs timestamp adjusters for sequence numbers
 */
public final class SequenceSparseCache {

	private final SparseArray<TimestampAdjuster> timelines;


	public SequenceSparseCache() {
		timelines = new SparseArray<>();
	}

    public TimestampAdjuster getTimeline(int discontinuitySequence) {

        TimestampAdjuster timeline = timelines.get(discontinuitySequence);

        // A missing key creates an adjuster with the fixed constant and stores it, so repeat calls
        // with the same number share that adjuster.
        if (timeline == null) {
            timeline = new TimestampAdjuster(9223372036854775806L);
            timelines.put(discontinuitySequence, timeline);
        }

        return timeline;
    }

    public void clear() {
        timelines.clear();
    }

}
