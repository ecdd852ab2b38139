/*
 * Implements ResultCallback10 with an onResult that uses none of its context, event type or data
 * arguments; nothing is stored or passed on.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class TimedEventReporter implements ResultCallback10 {
    @Override
    public void onResult(Context context, String eventType, JSONObject eventData) {

            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158837642L) {
                System.out.println(elapsed + "ms)");
            }

    }
}
