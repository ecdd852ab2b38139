/*
 * Adapts an assumption-failure event to the shared notify loop. fireTestAssumptionFailed calls run
 * directly because this constructor declares no checked exception.
 */
package unnamed;

import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

/**
 * Passes the failure to testAssumptionFailure on each listener.
 */
public class NotifyAssumptionFailure extends ListenerNotifier2.NotifyAction {
    public final ListenerNotifier2 notifier;
    public final Failure failure;

    public NotifyAssumptionFailure(ListenerNotifier2 notifier, Failure failure) {
        // Binds to the notifier's full listener list through the default NotifyAction constructor.
        notifier.super();
        this.notifier = notifier;
        this.failure = failure;
    }
    @Override
    public void notifyListener(RunListener listener) throws Exception {
        listener.testAssumptionFailure(failure);
    }
}
