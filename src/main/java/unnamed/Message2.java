/*
 * Only content passes through JSON: the constructor reads it and pack writes it back. The session
 * id is neither read nor packed, and stays 0 until set.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A pass-through push message: its content, packed as JSON for the command that carries it, and the id of the
 * push session it came in.
 */
public final class Message2 {
    private String content;
    private long sessionId;

    public Message2(String packed) {
        try {
            // Missing content, or text that is not a JSON object, leaves content null.
            content = new JSONObject(packed).optString("content", null);
        } catch (JSONException e) {
            content = null;
        }
    }

    public String getContent() {
        return content;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public String pack() {
        JSONObject json = new JSONObject();
        try {
            // A null content is left out, so pack gives "{}", which reads back as null content.
            json.put("content", content);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
