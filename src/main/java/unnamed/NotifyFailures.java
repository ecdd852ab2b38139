/*
 * Re-sends a batch of failures to a chosen subset of listeners. notifyFailures uses it to report
 * exceptions that listeners threw during an earlier notify round.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

public class NotifyFailures extends ListenerNotifier2.NotifyAction {
    public final ListenerNotifier2 notifier;
    public final List failures;

    public NotifyFailures(ListenerNotifier2 notifier, List list, List failures) throws Exception {
        // The explicit list replaces the notifier's full list, so only the listeners given here
        // are called.
        notifier.super(list);
        this.notifier = notifier;
        this.failures = failures;
    }
    @Override
    public void notifyListener(RunListener listener) throws Exception {
        Iterator iterator = failures.iterator();

        // Each listener gets every failure in list order. If it throws partway through, it misses
        // the rest, and run reports that exception instead.
        while(iterator.hasNext()) {
            listener.testFailure((Failure)iterator.next());
        }
    }
}
