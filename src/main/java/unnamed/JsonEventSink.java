/*
 * Declares a named, timestamped sink that can be switched on or off, sends or fetches string
 * bodies, and reports each outcome through a ResultCallback with JSON details.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonEventSink extends ApplicationProvider {

    long getTimestamp();

    String getName();

    boolean isEnabled();

    void sendWithCallback(String name, String body, ResultCallback callback);

    void fetchWithCallback(String body, ResultCallback callback);

    public interface ResultCallback {

        void onResult(boolean success, String message, String result, JSONObject details);
    }
}
