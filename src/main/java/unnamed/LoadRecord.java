/*
 * A plain mutable holder with no checks; both fields stay null until their setters are called.
 */
package unnamed;

/**
 * 一次广告位加载的记录：广告位与会话。
 */
public class LoadRecord {
    private String positionId;
    private String sessionId;

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
