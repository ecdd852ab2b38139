/*
 * Captures a target and an event, so that a later run() hands the event to the target's
 * dispatcher, keyed by LoginPacket.getDispatchKey of that target.
 */
package unnamed;

/**
 * Dispatches an event through the target's dispatcher.
 */
public final class RunnableTask implements Runnable {
    public final LoginPacket target;
    public final Message2 event;

    public RunnableTask(LoginPacket target, Message2 event) {
        this.target = target;
        this.event = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoginPacket packet = target;
        packet.dispatcher.dispatch(LoginPacket.getDispatchKey(packet), event);
    }
}
