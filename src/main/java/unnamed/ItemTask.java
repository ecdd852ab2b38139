/*
 * A Runnable that forwards one Request to its owner's sink. It passes the owner's id from
 * AckPacket.idOf along with the request's session id, payload and flags.
 */
package unnamed;

public final class ItemTask implements Runnable{

    public final AckPacket owner;

    public final Request request;

    public ItemTask(AckPacket owner, Request request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        owner.sink.send(
                AckPacket.idOf(owner),
                request.getSessionId(),
                request.getPayload(),
                request.getFlags()
        );
    }
}
