/*
 * Declares what an event tracker consults and notifies: a sampling query before an event, then
 * start and end notices around tracking it.
 */
package unnamed;

/**
 * Told around each tracked event; decides whether an event is sampled.
 */
public interface EventHook {
    /** The sampling decision for the event (0: not sampled). */
    int shouldSample(String eventId, String tag, String subTag, boolean isForeground, boolean samplingEnabled);

    void onTrackStart(String eventId, String tag, String subTag);

    void onTrackEnd(String source, String eventId, String tag, int result, String extra);
}
