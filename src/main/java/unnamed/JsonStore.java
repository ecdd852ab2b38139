/*
 * Keeps one JSON object as a string in a PrefStore opened on the application context; load parses
 * it back and save overwrites it whole.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The event reporter's common fields: one JSON object kept in the SDK's preferences.
 */
public class JsonStore {
    private final PrefStore store = new PrefStore(AppContext.getApplication(), StringCrypto.encrypt(""));

    public JSONObject load() {
        String json = store.getString(StringCrypto.encrypt(""), null);
        // A missing string and one that does not parse both give a new empty object, so callers
        // never receive null.
        if (json != null) {
            try {
                return new JSONObject(json);
            } catch (JSONException ignored) {
            }
        }
        return new JSONObject();
    }

    public void save(JSONObject data) {
        store.putString(StringCrypto.encrypt(""), data.toString());
    }
}
