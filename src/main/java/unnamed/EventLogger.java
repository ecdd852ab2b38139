/*
 * Receives named events with JSON parameters, plus flush and reset operations.
 */
package unnamed;

import org.json.JSONObject;

public interface EventLogger {
	void logEvent(String name, JSONObject params);
	void flush();
	void reset();
}
