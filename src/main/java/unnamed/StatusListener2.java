/*
 * Callback that reports whether an operation succeeded, along with a message.
 */
package unnamed;

public interface StatusListener2 {
    void onStatus(boolean isSuccess, String msg);
}
