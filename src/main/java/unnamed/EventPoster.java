package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBusException;

/**
 * Posts events on the looper of this handler.
 *
 */
public class EventPoster extends Handler implements ResultListener {

    private final NodeQueue pendingPostQueue;
    private final int maxMillisInLoop;
    private final EventBus3 eventDispatcher;
    private boolean handlerActive;

    public EventPoster(EventBus3 eventBus, Looper looper, int maxMillisInLoop) {
        super(looper);
        this.eventDispatcher = eventBus;
        this.maxMillisInLoop = maxMillisInLoop;
        pendingPostQueue = new NodeQueue();
    }

    /**
     * Queues an event for a subscription.
     * @param subscription The subscription to post to.
     * @param event The event to post.
     */
    @Override
    public void onResult(Subscription subscription, Object event) {
        QueueNode pendingPost = QueueNode.obtainPendingPost(subscription, event);
        synchronized (this) {
            pendingPostQueue.enqueue(pendingPost);
            if (!handlerActive) {
                handlerActive = true;
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            long started = SystemClock.uptimeMillis();

            QueueNode pendingPost;
            while (true) {
                pendingPost = pendingPostQueue.dequeue();
                if (pendingPost == null) {
                    synchronized (this) {
                        pendingPost = pendingPostQueue.dequeue();
                        if (pendingPost == null) {
                            handlerActive = false;
                            return;
                        }
                    }
                }
                eventDispatcher.invokeSubscriber(pendingPost);
                long timeInMethod = SystemClock.uptimeMillis() - started;
                if (timeInMethod >= maxMillisInLoop) {
                    if (!sendMessage(obtainMessage())) {
                        throw new EventBusException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            handlerActive = rescheduled;
        }
    }

}
