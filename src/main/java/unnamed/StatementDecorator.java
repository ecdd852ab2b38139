/*
 * An implementation returns a runnable that runs base, with its own work around it, for the
 * described test.
 */
package unnamed;

import org.junit.runner.Description;

/**
 * A rule: wraps the statement that runs a test with its own behaviour.
 */
public interface StatementDecorator {
    ThrowingRunnable apply(ThrowingRunnable base, Description description);
}
