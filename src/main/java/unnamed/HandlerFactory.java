/*
 * Converts statistics rows to and from JSON and makes a worker thread: buildPayload puts each Stat
 * into an events array beside the time since startTime, parseJsonList reads such an array back
 * into rows, and buildStat makes a new row. Every JSON key and log tag comes from
 * StringDecoder.decode.
 */
package unnamed;

import com.yao.guang.statistics.cache.repository.Stat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Builds what the statistics uploader sends: one payload holding each cached event.
 */
public final class HandlerFactory {
    private HandlerFactory() {
    }

    /**
     * startTime must be a SystemClock.elapsedRealtime reading; e.g. started at 5000 and built at
     * 8200 gives 3200.
     */
    public static JSONObject buildPayload(List<Stat> stats, long startTime) {
        try {
            JSONArray events = new JSONArray();
            for (Stat stat : stats) {
                JSONObject event = new JSONObject();
                event.put(StringDecoder.decode(""), stat.statCacheTime);
                event.put(StringDecoder.decode(""), stat.sessionId);
                // A null content becomes an empty object; content that is not a JSON object
                // throws, and the catch below then drops the whole payload.
                event.put(StringDecoder.decode(""), stat.content == null ? new JSONObject() : new JSONObject(stat.content));
                event.put(StringDecoder.decode(""), stat.eventName);
                events.put(event);
            }
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), SystemClock.elapsedRealtime() - startTime);
            payload.put(StringDecoder.decode(""), events);
            return payload;
        } catch (JSONException e) {
            Logger3.logThrowable(StringDecoder.decode(""), e);
            // Callers get null on any JSON failure and must check for it.
            return null;
        }
    }

    /** A handler on a thread of its own, named as given, handing its messages to the callback. */
    public static Handler createHandler(String name, Handler.Callback callback) {
        // getLooper waits until the started thread's looper is ready; nothing here quits the
        // thread, so its owner has to quit the looper to end it.
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }

    /** The events a payload holds (the form buildPayload writes), as rows of the statistics cache. */
    public static List<Stat> parseJsonList(JSONObject payload) {
        List<Stat> stats = new ArrayList<>();
        // A null payload or a missing array gives an empty list; elements that are not objects are
        // skipped.
        JSONArray events = payload == null ? null : payload.optJSONArray(StringDecoder.decode(""));
        for (int i = 0; events != null && i < events.length(); i++) {
            JSONObject event = events.optJSONObject(i);
            if (event != null) {
                Stat stat = new Stat();
                // Missing fields read as 0 or an empty string, non-object content as null, and
                // every row is marked uploadable.
                stat.statCacheTime = event.optLong(StringDecoder.decode(""));
                stat.sessionId = event.optString(StringDecoder.decode(""));
                JSONObject content = event.optJSONObject(StringDecoder.decode(""));
                stat.content = content == null ? null : content.toString();
                stat.eventName = event.optString(StringDecoder.decode(""));
                stat.uploadEnable = true;
                stats.add(stat);
            }
        }
        return stats;
    }

    /** A new row of the statistics cache for the event named, with its data. */
    public static Stat buildStat(String eventName, JSONObject data) {
        Stat stat = new Stat();
        // Each row gets a random session id; the cache time is wall-clock time, unlike the
        // elapsed-time clock buildPayload uses.
        stat.sessionId = UUID.randomUUID().toString();
        stat.eventName = eventName;
        stat.content = data == null ? null : data.toString();
        stat.statCacheTime = System.currentTimeMillis();
        stat.uploadEnable = true;
        return stat;
    }

    public static void logMessage(String message) {
        Logger3.debug(StringDecoder.decode(""), message);
    }
}
