/*
 * Packs the request, response, result code, message, step list and three durations into one
 * JSONObject under snake_case keys, then passes it to AdErrorReporter.reportJson as ad_load_track.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Reports one step of the ad load tracker (AdLoadTracker): the request it posted, the server's answer, the step's
 * code and message and its timings, as one statistics event.
 */
public class EventReporter4 {

    public static void report(JSONObject postData, JSONObject originData, int code, String message,
                              long requestDuration, long processDuration, long totalDuration, String steps) {
        JSONObject json = new JSONObject();
        try {
            // A null postData or originData makes put drop that key instead of storing null, so
            // the reported event then lacks it.
            json.put("post_data", postData);
            json.put("origin_data", originData);
            json.put("code", code);
            json.put("message", message);
            json.put("request_duration", requestDuration);
            json.put("process_duration", processDuration);
            json.put("total_duration", totalDuration);
            json.put("steps", steps);
        } catch (Exception ignored) {
        }
        AdErrorReporter.reportJson("ad_load_track", json);
    }
}
