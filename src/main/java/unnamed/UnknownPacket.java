/*
 * dispatch looks up tag info for the inherited context and routes the command to that info's real
 * tag. When no info is found, the command is dropped silently.
 */
package unnamed;

/**
 * Sends the app's command to the push service as it is; without a push service on the device it goes nowhere.
 */
public class UnknownPacket extends Packet {
    public UnknownPacket(BaseCommand command) {
        super(command);
    }

    @Override
    public final void dispatch(BaseCommand command) {
        TagInfo info = TagInfoRegistry.find(context);
        if (info != null) {
            CommandRouter.route(context, info.getRealTag(), command);
        }
    }
}
