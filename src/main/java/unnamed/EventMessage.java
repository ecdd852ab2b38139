/*
 * An immutable pair of an integer code and a JSON string, both set by the constructor and only
 * read afterwards.
 */
package unnamed;

/**
 * A message the SDK's web pages send to the app: its code and its JSON.
 */
public class EventMessage {
    private final int code;
    private final String json;

    public EventMessage(int code, String json) {
        this.code = code;
        this.json = json;
    }

    public int getCode() {
        return code;
    }

    public String getJson() {
        return json;
    }
}
