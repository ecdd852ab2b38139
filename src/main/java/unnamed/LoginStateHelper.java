/*
 * The id sits in a volatile static field, so a write from any thread is visible to every other.
 */
package unnamed;

/** Keeps the signed-in user's id the user check reported. */
public final class LoginStateHelper {
    private static volatile String userId;

    private LoginStateHelper() {
    }

    public static void setUserId(String id) {
        userId = id;
    }
}
