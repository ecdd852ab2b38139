/*
 * Adapts a test-run-started event to the shared notify loop; fireTestRunStarted builds one and
 * calls run.
 */
package unnamed;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Passes the run description to testRunStarted on each listener.
 */
public class NotifyTestRunStarted extends ListenerNotifier2.NotifyAction {
    public final ListenerNotifier2 notifier;
    public final Description description;

    public NotifyTestRunStarted(ListenerNotifier2 notifier, Description description) throws Exception {
        // The qualified super call binds this subclass to the notifier whose full listener list
        // run will iterate.
        notifier.super();
        this.notifier = notifier;
        this.description = description;
    }
    @Override
    public void notifyListener(RunListener listener) throws Exception {
        listener.testRunStarted(description);
    }
}
