/*
 * Adapts the end of a test run to the shared notify loop: fireTestRunFinished builds one with the
 * run's Result and calls run, which passes it to every registered listener.
 */
package unnamed;

import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

public class NotifyTestRunFinished extends ListenerNotifier2.NotifyAction {
    public final ListenerNotifier2 notifier;
    public final Result result;

    public NotifyTestRunFinished(ListenerNotifier2 notifier, Result result) throws Exception {
        notifier.super();
        this.notifier = notifier;
        this.result = result;
    }
    @Override
    public void notifyListener(RunListener listener) throws Exception {
        listener.testRunFinished(result);
    }
}
