package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.AbstractIterator;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Queue;

/**
 * Iterator that removes and returns items from a queue until it is empty.
 *
 * @param <T> item type
 */
@GwtCompatible
public class QueueIterator<T>
extends AbstractIterator<T>
{
    private final Queue<T> queue;

    /**
     * Copies the items into a new deque; ArrayDeque rejects null elements, so a null item fails
     * here.
     */
    public QueueIterator(T... items)
    {
        queue = new ArrayDeque<T>(items.length);
        Collections.addAll(queue, items);
    }

    /**
     * Shares the given queue rather than copying it, so iterating empties the caller's queue.
     */
    public QueueIterator(Queue<T> queue)
    {
        this.queue = Checks.notNull(queue);
    }

    @Override
    public T computeNext()
    {
        return queue.isEmpty() ? endOfData() : queue.remove();
    }
}
