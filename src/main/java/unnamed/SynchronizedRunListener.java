/*
 * Wraps a JUnit RunListener so that every callback runs inside a synchronized block on a monitor
 * the caller supplies. Each override forwards its argument unchanged to the wrapped listener, and
 * exceptions pass through. hashCode and equals follow the wrapped listener, so a new wrapper of
 * the same listener matches an earlier one in a collection.
 */
package unnamed;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

/**
 * Passes each event to the wrapped listener while holding the monitor, so a listener that is not
 * thread-safe sees one event at a time. Equal to another wrapper of the same listener, so it can be
 * removed again.
 */
public final class SynchronizedRunListener extends RunListener {
    private final RunListener listener;
    /**
     * The monitor comes from outside, so wrappers built with the same monitor share one lock and
     * their events never interleave.
     */
    private final Object monitor;

    public SynchronizedRunListener(RunListener listener, Object monitor) {
        this.listener = listener;
        this.monitor = monitor;
    }

    @Override public void testRunStarted(Description description) throws Exception { synchronized (monitor) { listener.testRunStarted(description); } }
    @Override public void testRunFinished(Result result) throws Exception { synchronized (monitor) { listener.testRunFinished(result); } }
    @Override public void testSuiteStarted(Description description) throws Exception { synchronized (monitor) { listener.testSuiteStarted(description); } }
    @Override public void testSuiteFinished(Description description) throws Exception { synchronized (monitor) { listener.testSuiteFinished(description); } }
    @Override public void testStarted(Description description) throws Exception { synchronized (monitor) { listener.testStarted(description); } }
    @Override public void testFinished(Description description) throws Exception { synchronized (monitor) { listener.testFinished(description); } }
    @Override public void testFailure(Failure failure) throws Exception { synchronized (monitor) { listener.testFailure(failure); } }
    /**
     * Unlike the other callbacks, this one declares no checked exception, matching RunListener's
     * own signature.
     */
    @Override public void testAssumptionFailure(Failure failure) { synchronized (monitor) { listener.testAssumptionFailure(failure); } }
    @Override public void testIgnored(Description description) throws Exception { synchronized (monitor) { listener.testIgnored(description); } }

    @Override
    public int hashCode() {
        // Two wrappers of equal listeners hash alike, whatever their monitors, which keeps
        // hashCode in line with equals.
        return listener.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The monitor is not compared, so wrappers of the same listener with different monitors
        // are equal. A bare listener never equals a wrapper.
        return other instanceof SynchronizedRunListener && listener.equals(((SynchronizedRunListener) other).listener);
    }

    @Override
    public String toString() {
        // The text is the wrapped listener's own text with a marker appended.
        return listener.toString() + " (with synchronization wrapper)";
    }
}
