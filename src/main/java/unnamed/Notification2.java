/*
 * A mutable holder of one notification's four values; NotificationCodec writes and reads only
 * notifyId, title and content, so commandContext does not survive a JSON round trip.
 */
package unnamed;

/**
 * A notification the push service asks the app to show: its id, title and text, and the context string of the
 * command that brought it.
 */
public final class Notification2 {
    /**
     * notifyId is 0 until set, which is also what NotificationCodec.parse gives when the JSON has
     * no notify_id.
     */
    private int notifyId;
    private String title;
    private String content;
    private String commandContext;

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommandContext() {
        return commandContext;
    }

    public void setCommandContext(String commandContext) {
        this.commandContext = commandContext;
    }
}
