/*
 * Converts Notification2 to and from a JSON object holding notify_id, title and content;
 * commandContext is not carried.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a push notification into the JSON its command carries, and back.
 */
public final class NotificationCodec {
    private NotificationCodec() {
    }

    /** The notification as JSON; null for no notification. */
    public static String toJson(Notification2 notification) {
        if (notification == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("notify_id", notification.getNotifyId());
            // org.json drops a key whose value is null, so a missing title or content is left out
            // and parse reads it back as null.
            json.put("title", notification.getTitle());
            json.put("content", notification.getContent());
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    /** The notification the JSON describes; null when it is no JSON object. */
    public static Notification2 parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Notification2 notification = new Notification2();
            // A missing or non-numeric notify_id becomes 0, and optString with a null fallback
            // keeps absent text null.
            notification.setNotifyId(object.optInt("notify_id"));
            notification.setTitle(object.optString("title", null));
            notification.setContent(object.optString("content", null));
            return notification;
        } catch (JSONException e) {
            return null;
        }
    }
}
