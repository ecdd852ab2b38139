/*
 * The app's request command, built with type 2007 and an optional request id.
 */
package unnamed;

/**
 * The app's request to the push service (type 2007), checked before it is sent ({@link RequestValidator}).
 */
public final class RequestCommand extends Command {
    public RequestCommand() {
        // The no-argument form leaves the request id null, which RequestValidator rejects with
        // 1002.
        this(null);
    }

    public RequestCommand(String requestId) {
        super(2007, requestId);
    }

    @Override
    public String toString() {
        return "RequestCommand";
    }
}
