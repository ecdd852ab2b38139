/*
 * dispatch runs a PendingRunnable synchronously on the calling thread, passing this packet and the
 * command cast to RequestInfo.
 */
package unnamed;

/**
 * The push service hands the app an address to reach within a time (type 6); the request waits for it.
 */
public final class Connection extends ResponsePacket {
    public final NoteManager scheduler = NoteManager.getInstance();

    public Connection(BaseCommand command) {
        super(command);
    }

    /**
     * The connection's own command must be a RequestInfo, or the cast throws ClassCastException.
     */
    public static String getSession(Connection connection) {
        return ((RequestInfo) connection.getCommand()).getRequestId();
    }

    @Override
    public final void dispatch(BaseCommand command) {
        new PendingRunnable(this, (RequestInfo) command).run();
    }
}
