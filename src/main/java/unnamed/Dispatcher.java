/*
 * On dispatch, reads the message out of the command. A null message is dropped; otherwise the
 * message is run, together with this packet, through a RunnableTask on the calling thread.
 */
package unnamed;

/**
 * A pass-through message arrived (type 3): it is handed on to the app's push state.
 */
public final class Dispatcher extends LoginPacket {
    public Dispatcher(BaseCommand command) {
        super(command);
    }

    @Override
    public final void dispatch(BaseCommand command) {
        // The command must be a MessageCommand; any other type throws ClassCastException here.
        Message2 message = ((MessageCommand) command).getMessage();
        if (message != null) {
            new RunnableTask(this, message).run();
        }
    }
}
