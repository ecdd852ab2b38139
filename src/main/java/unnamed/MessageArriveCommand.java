/*
 * Command with code 2013 carrying one message tag, which readFrom and writeTo move from and to a
 * ParamBundle under the same key.
 */
package unnamed;

public final class MessageArriveCommand extends BaseCommand {

    private String tag;

    public MessageArriveCommand() {
        super(2013);
    }

    public MessageArriveCommand(String messageTag) {
        this();
        tag = messageTag;
    }

    @Override
    public final void readFrom(ParamBundle bundle) {
        tag = bundle.getString("MsgArriveCommand.MSG_TAG");
    }

    @Override
    public final void writeTo(ParamBundle bundle) {
        bundle.putString("MsgArriveCommand.MSG_TAG", tag);
    }
}
