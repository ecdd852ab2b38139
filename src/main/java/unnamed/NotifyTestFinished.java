/*
 * Adapts a test-finished event to the shared notify loop; fireTestFinished builds one and calls
 * run.
 */
package unnamed;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Passes the test description to testFinished on each listener.
 */
public class NotifyTestFinished extends ListenerNotifier2.NotifyAction {
    public final ListenerNotifier2 notifier;
    public final Description description;

    public NotifyTestFinished(ListenerNotifier2 notifier, Description description) throws Exception {
        // The qualified super call binds this subclass to the notifier whose full listener list
        // run will iterate.
        notifier.super();
        this.notifier = notifier;
        this.description = description;
    }
    @Override
    public void notifyListener(RunListener listener) throws Exception {
        listener.testFinished(description);
    }
}
