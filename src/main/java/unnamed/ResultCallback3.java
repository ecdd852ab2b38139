/*
 * Receives an operation's outcome: a success flag and an error message.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(boolean success, String errorMsg);
}
