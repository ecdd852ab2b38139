/*
 * Reports a measured duration and a count as a single event: the values go into a JSON object, are
 * logged through Logger3 and are passed to the EventReporter3 singleton. Keys and log text come
 * from StringCrypto.encrypt.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class MetricsReporter implements Runnable {
    private final long durationMs;
    private final int count;


    public MetricsReporter(long res, int size) {
        durationMs = res;
        count = size;
    }

    /**
     * A JSONException from building the object is printed and swallowed, so neither the log line
     * nor the event is sent then. Elapsed time is printed only when it exceeds the fixed limit.
     */
    private void sendReport() {
        long now = System.currentTimeMillis();
        JSONObject additionalParams = new JSONObject();
        try {
            additionalParams.put(StringCrypto.encrypt(""), durationMs);
            additionalParams.put(StringCrypto.encrypt(""), count);
            Logger3.info(StringCrypto.encrypt(""),
                    StringCrypto.encrypt("") + durationMs + StringCrypto.encrypt("") + count);
            EventReporter3.getInstance().onEventWithParams(StringCrypto.encrypt(""), additionalParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - now;
        if (duration > 1755158827765L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        // A negative duration means there is nothing to report, so the event is skipped; zero is
        // still reported.
        if (durationMs >= 0) {
            sendReport();
        }
        long duration = System.currentTimeMillis() - now;
        if (duration > 1755158827765L) {
            System.out.println(duration + "");
        }
    }
}
