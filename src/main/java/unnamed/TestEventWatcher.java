/*
 * Runs a test and reports its outcome to overridable hooks, collecting every error so that none
 * hides another. The hooks run in this order: starting, then one of succeeded, skipped or failed,
 * then finished. Each hook runs through call, which records anything the hook throws in a shared
 * list. Once finished has run, all the collected errors are thrown together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.junit.AssumptionViolatedException;
import org.junit.runner.Description;
import org.junit.runners.model.MultipleFailureException;

/**
 * A {@link StatementDecorator} that tells its hooks how the test went: starting, then succeeded,
 * skipped (assumption failed) or failed, then finished.
 */
public abstract class TestEventWatcher implements StatementDecorator {

    @Override
    public ThrowingRunnable apply(final ThrowingRunnable base, final Description description) {
        return new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                // This list gathers the test's own error and any hook errors, in the order they
                // happened.
                List<Throwable> errors = new ArrayList<Throwable>();
                call(errors, () -> starting(description));
                try {
                    base.run();
                    // succeeded runs through call, so if the hook throws, the error is recorded
                    // and never reaches the catch blocks below as a test failure.
                    call(errors, () -> succeeded(description));
                } catch (AssumptionViolatedException e) {
                    // The assumption error is kept so it is thrown again at the end, and the
                    // runner still sees the test as skipped.
                    errors.add(e);
                    call(errors, () -> skipped(e, description));
                } catch (Throwable e) {
                    errors.add(e);
                    call(errors, () -> failed(e, description));
                } finally {
                    // In finally, so finished runs after every outcome, including an unexpected
                    // Throwable from the test.
                    call(errors, () -> finished(description));
                }
                // With no errors this returns normally. With one error it throws that error as it
                // is, and with more it throws a MultipleFailureException that holds them all.
                MultipleFailureException.assertEmpty(errors);
            }
        };
    }

    /**
     * Catches Throwable, so even an Error from a hook is collected and the hooks after it still
     * run.
     */
    private static void call(List<Throwable> errors, Runnable hook) {
        try {
            hook.run();
        } catch (Throwable e) {
            errors.add(e);
        }
    }

    public void succeeded(Description description) {
    }

    public void failed(Throwable e, Description description) {
    }

    public void skipped(AssumptionViolatedException e, Description description) {
    }

    public void starting(Description description) {
    }

    public void finished(Description description) {
    }
}
