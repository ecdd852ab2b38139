package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class TimedEventReporter implements ResultCallback10 {
    @Override
    public void onResult(Context context, String eventType, JSONObject eventData) {

            long s = System.currentTimeMillis();
            long f = System.currentTimeMillis() - s;
            if (f > 1755158837642L) {
                System.out.println(f + "ms)");
            }

    }
}
