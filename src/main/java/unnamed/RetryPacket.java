/*
 * Adds no behaviour of its own; the command is handled entirely by UnknownPacket.
 */
package unnamed;

/**
 * Sends the app's command to the push service as it is (see {@link UnknownPacket}).
 */
public final class RetryPacket extends UnknownPacket {
    public RetryPacket(BaseCommand command) {
        super(command);
    }
}
