/*
 * Handles a named event with JSON parameters, returning a boolean result.
 */
package unnamed;

import org.json.JSONObject;

public interface EventHandler {
	boolean handle(String name, JSONObject params);
}
