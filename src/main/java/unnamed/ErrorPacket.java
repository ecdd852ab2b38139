/*
 * On dispatch, hands the whole command to finishRequest, inherited from ResponsePacket; nothing in
 * the command is read here.
 */
package unnamed;

/**
 * A result from the push service: ends the app's request with its status code.
 */
public final class ErrorPacket extends ResponsePacket {
    public ErrorPacket(BaseCommand command) {
        super(command);
    }

    @Override
    public final void dispatch(BaseCommand command) {
        finishRequest(command);
    }
}
