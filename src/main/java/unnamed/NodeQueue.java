package unnamed;

/*
 * Synchronized linked queue of nodes.
 */
public final class NodeQueue {

  private QueueNode head;
  private QueueNode tail;

  public synchronized void enqueue(QueueNode node) {
    if (node == null) {
      throw new NullPointerException("null cannot be enqueued");
    }
    // A head with no tail means the queue's links are inconsistent.
    if (tail != null) {
      tail.next = node;
      tail = node;
    } else if (head != null) {
      throw new IllegalStateException("Head present, but no tail");
    } else {
      tail = node;
      head = node;
    }
    // Always notify
    notifyAll();
  }

  public synchronized QueueNode poll(int timeout)
      throws InterruptedException {
    // This waits only once, at most timeout ms, so it can still return null.
    if (head == null) {
      // will be notified when an item is added
      wait(timeout);
    }
    return dequeue();
  }

  public synchronized QueueNode dequeue() {
    QueueNode node = head;
    if (node != null) {
      head = node.next;
      if (head == null) {
        tail = null;
      }
    }
    return node;
  }
}
