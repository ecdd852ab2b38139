package unnamed;

import com.yao.guang.statistics.cache.repository.Stat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.os.SystemClock;

import java.util.List;

/**
 * Builds what the statistics uploader sends: one payload holding each cached event.
 */
public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static JSONObject buildPayload(List<Stat> stats, long startTime) {
        try {
            JSONArray events = new JSONArray();
            for (Stat stat : stats) {
                JSONObject event = new JSONObject();
                event.put(StringDecoder.decode(""), stat.statCacheTime);
                event.put(StringDecoder.decode(""), stat.sessionId);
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
            return null;
        }
    }
}
