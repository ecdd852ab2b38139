/*
 * A mutable holder of a user check's answer, filled in field by field.
 */
package unnamed;

/**
 * The answer of the SDK's user check (ConfigManager2's report): the HTTP-like status (200 answered, 500 failed,
 * -1 no network, -2 refused), the user's id, whether the user is enabled, the user's type, whether the session
 * is new, extra data the server adds, and the app's own verdict on it.
 */
public class CheckResult {
    public int statusCode;
    public String userId;
    public boolean sessionFlag;
    public int sessionType;
    public boolean isNewSession;
    public String extraData;
    public boolean ok;

    /** Whether the server answered the check. */
    public boolean isSuccess() {
        // Only exactly 200 counts as success; 500, -1 and -2 all read as failure, whatever ok
        // holds.
        return statusCode == 200;
    }
}
