/*
 * Delivers JUnit run events to registered RunListeners. Each fire method builds a NotifyAction
 * subclass bound to this notifier and calls run. run calls every listener in turn and catches each
 * listener's exception instead of letting it stop the loop. Those exceptions become failures,
 * which are re-sent only to the listeners that succeeded in that round. Listeners without the
 * ThreadSafe annotation are stored wrapped, and the stopped flag makes later fireTestStarted calls
 * throw.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;
import org.junit.runner.notification.StoppedByUserException;

public class ListenerNotifier2 {
    /**
     * CopyOnWriteArrayList iterates over a snapshot, so adding or removing a listener during a
     * notify round does not disturb the round in progress.
     */
    private final List<RunListener> listeners = new CopyOnWriteArrayList<RunListener>();
    /**
     * Volatile so a stop call on one thread is seen by fireTestStarted on another.
     */
    private volatile boolean stopped;

    private void notifyFailures(List<RunListener> notified, List<Failure> failures) {
        try {
            // No failures means nothing to report, which also ends the chain of failure reports
            // started by run.
            if (failures.isEmpty()) {
                return;
            }
            // Only the listeners passed in are told. Their own exceptions start another round over
            // a smaller set of listeners.
            new NotifyFailures(this, notified, failures).run();
        } catch(Throwable thrown) {
            // Action constructors declare Exception, and rethrow passes it on unchanged rather
            // than wrapped.
            throw rethrow(thrown);
        }

    }

    public void fireTestRunStarted(final Description description) {
        try {
            new NotifyTestRunStarted(this, description).run();
        } catch(Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    public void fireTestFailure(Failure failure) {
        this.notifyFailures(this.listeners, Arrays.asList(failure));
    }

    public void removeListener(RunListener listener) {
        Objects.requireNonNull(listener, "Cannot remove a null listener");
        // The listener is wrapped the same way addListener stored it, so remove finds it only if
        // that wrapper compares equal to the stored entry.
        this.listeners.remove(this.wrapListener(listener));
    }

    public void stop() {
        this.stopped = true;
    }

    public RunListener wrapListener(RunListener listener) {
        return listener.getClass().isAnnotationPresent(RunListener.ThreadSafe.class) ? listener : new SynchronizedRunListener(listener, this);
    }

    public void fireTestStarted(Description description) throws StoppedByUserException {
        try {
            // fireTestStarted is the only event that checks the flag, so after stop the other
            // events are still delivered.
            if (this.stopped) {
                throw new StoppedByUserException();
            }

            new NotifyTestStarted(this, description).run();
        } catch(Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    public void fireTestRunFinished(final Result result) {
        try {
            new NotifyTestRunFinished(this, result).run();
        } catch(Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    public void addFirstListener(RunListener listener) {
        Objects.requireNonNull(listener, "Cannot add a null listener");
        // Inserting at index 0 makes this listener receive events before those already registered.
        this.listeners.add(0, this.wrapListener(listener));
    }

    public void addListener(RunListener listener) {
        Objects.requireNonNull(listener, "Cannot add a null listener");
        this.listeners.add(this.wrapListener(listener));
    }

    public void fireTestAssumptionFailed(Failure failure) {
        (new NotifyAssumptionFailure(this, failure)).run();
    }

    public void fireTestFinished(final Description description) {
        try {
            new NotifyTestFinished(this, description).run();
        } catch(Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    public void fireTestIgnored(final Description description) {
        try {
            new IgnoredNotifyAction(this, description).run();
        } catch(Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    // Rethrows the given throwable unchanged without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that does not declare it; the
        // return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    public abstract class NotifyAction {
        private final List<RunListener> listeners;

        public NotifyAction() {
            this(ListenerNotifier2.this.listeners);
        }

        public void run() {
            int capacity = this.listeners.size();
            List<RunListener> safeNotified = new ArrayList<RunListener>(capacity);
            List<Failure> failures = new ArrayList<>(capacity);
            // Example: with listeners A, B and C, where B throws, safeNotified is A and C and
            // failures holds B's exception. notifyFailures then tells only A and C.
            for (RunListener listener: this.listeners) {
                try {
                    this.notifyListener(listener);
                    safeNotified.add(listener);
                } catch (Exception exception) {
                    // The exception is filed under TEST_MECHANISM rather than any test's
                    // description.
                    failures.add(new Failure(Description.TEST_MECHANISM, exception));
                }
            }
            notifyFailures(safeNotified, failures);
        }

        public NotifyAction(List<RunListener> listeners1) {
            this.listeners = listeners1;
        }

        public abstract void notifyListener(RunListener listener) throws Exception;
    }
}
