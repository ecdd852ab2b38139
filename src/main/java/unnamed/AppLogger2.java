/*
 * A single shared instance forwards the tracking calls to one SamplingTracker that it owns, so
 * every caller of getInstance shares the same sampling setup and the same start and end state.
 * sendMessage, queryStatus and sendRequest map to the tracker's start, sampling check and end, and
 * sendBatch passes only the rate and app keys on to configure.
 */
package unnamed;

import java.util.List;

// The SDK's app log channel (one instance): the sampling tracker writes its decisions to it; the lines go to the
// SDK's logger.
public class AppLogger2 {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AppLogger2 INSTANCE = new AppLogger2();

    public static AppLogger2 getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Logger3.info(tag, message);
    }

    /** The hook each tracked event goes through: the sampling tracker (the SDK's EventHook). */
    private final SamplingTracker hook = new SamplingTracker();

    /** An event's tracking ended with its result. */
    public void sendRequest(String source, String eventId, String tag, int result, String extra) {
        hook.onTrackEnd(source, eventId, tag, result, extra);
    }

    /** The server's sampling setup: the rate and the app keys sampled (the hook reads only these). */
    public void sendBatch(int rate, int interval, int retry, List<String> appKeys) {
        hook.configure(rate, appKeys);
    }

    /** Whether the event is sampled (0: not sampled). */
    public int queryStatus(String eventId, String tag, String subTag, boolean isForeground, boolean samplingEnabled) {
        return hook.shouldSample(eventId, tag, subTag, isForeground, samplingEnabled);
    }

    /** An event's tracking started. */
    public void sendMessage(String eventId, String tag, String subTag) {
        hook.onTrackStart(eventId, tag, subTag);
    }
}
