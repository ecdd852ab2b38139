/*
 * Handles a result sent by the push service by ending the matching request with the status code
 * through finishRequest.
 */
package unnamed;

/**
 * A result from the push service: ends the app's request with its status code.
 */
public final class PingPacket extends ResponsePacket {
    public PingPacket(BaseCommand command) {
        super(command);
    }

    @Override
    public final void dispatch(BaseCommand command) {
        finishRequest(command);
    }
}
