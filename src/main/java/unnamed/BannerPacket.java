/*
 * Adds nothing to UnknownPacket; the given command goes straight to its constructor.
 */
package unnamed;

/**
 * Sends the app's command to the push service as it is (see {@link UnknownPacket}).
 */
public final class BannerPacket extends UnknownPacket {
    public BannerPacket(BaseCommand command) {
        super(command);
    }
}
