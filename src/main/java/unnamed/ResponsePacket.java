/*
 * Base class for packets that answer commands from the push service.
 */
package unnamed;

/**
 * The work a command coming from the push service leads to.
 */
public abstract class ResponsePacket extends Packet {
    public ResponsePacket(BaseCommand command) {
        super(command);
    }

    /** A result of the app's request ends the request with its status code. */
    protected final void finishRequest(BaseCommand command) {
        // Only results that are BaseSettings end a request. NoteManager gets their request id and
        // status code, and any other command is ignored.
        if (command instanceof BaseSettings) {
            BaseSettings result = (BaseSettings) command;
            NoteManager.getInstance().finish(result.getRequestId(), result.getStatusCode());
        }
    }
}
