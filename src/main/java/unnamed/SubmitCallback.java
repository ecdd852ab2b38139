/*
 * One method reports both outcomes; the message matters when success is false.
 */
package unnamed;

/** Hears whether a code sent through ConfigManager2.submitCode was taken, with the error's message if not. */
public interface SubmitCallback {
    void onComplete(boolean success, String message);
}
