/*
 * A node in NodeQueue's linked list that pairs an event with the subscription it is delivered to.
 */
package unnamed;

/** An event waiting in a {@link NodeQueue} for delivery to one subscription. */
public final class QueueNode {
    /**
     * This links to the next waiting node and is null at the tail of the queue.
     */
    QueueNode next;
    Object event;
    Subscription subscription;

    private QueueNode(Object event, Subscription subscription) {
        this.event = event;
        this.subscription = subscription;
    }

    /**
     * The factory takes subscription first and event second, the reverse of the constructor's
     * order; every call makes a new node.
     */
    public static QueueNode obtainPendingPost(Subscription subscription, Object event) {
        return new QueueNode(event, subscription);
    }
}
