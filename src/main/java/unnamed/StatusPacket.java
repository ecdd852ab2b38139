/*
 * Adds nothing to UnknownPacket; the command goes straight to its constructor.
 */
package unnamed;

/**
 * Sends the app's command to the push service as it is (see {@link UnknownPacket}).
 */
public final class StatusPacket extends UnknownPacket {
    public StatusPacket(BaseCommand command) {
        super(command);
    }
}
