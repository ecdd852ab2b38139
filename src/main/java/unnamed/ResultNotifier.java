/*
 * A process-wide singleton that passes a failed request's id and code to NoteManager, which ends
 * the waiting request with that code.
 */
package unnamed;

/**
 * Reports a request's failure to the listener that waits for the request.
 */
public final class ResultNotifier {
    private static final ResultNotifier INSTANCE = new ResultNotifier();

    public static ResultNotifier getInstance() {
        return INSTANCE;
    }

    public void notifyError(String requestId, int code) {
        NoteManager.getInstance().finish(requestId, code);
    }
}
