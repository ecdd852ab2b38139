package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.lang.ref.WeakReference;

/**
 * Weak reference that is registered with the cleaner's queue, so it gets enqueued once its
 * referent has been garbage collected. Creating one starts the cleaner.
 */
@GwtIncompatible()
public abstract class QueuedWeakReference<T> extends WeakReference<T> implements Disposable {

    public QueuedWeakReference(T referent, ReferenceCleaner cleaner) {
        // Registering with the cleaner's queue is what lets the cleaner find this reference after
        // collection.
        super(referent, cleaner.queue);
        cleaner.startCleaning();
    }

}
