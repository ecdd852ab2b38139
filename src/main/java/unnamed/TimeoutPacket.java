/*
 * Only inherits UnknownPacket's final dispatch, so it routes the command exactly as UnknownPacket
 * does.
 */
package unnamed;

/**
 * Sends the app's command to the push service as it is (see {@link UnknownPacket}).
 */
public final class TimeoutPacket extends UnknownPacket {
    public TimeoutPacket(BaseCommand command) {
        super(command);
    }
}
