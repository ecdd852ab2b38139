/*
 * A plain mutable holder; the id stays null until setSessionId is called.
 */
package unnamed;

/**
 * 本次进程的会话 ID
 */
public class SessionIdStore {
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
