/*
 * An abstract runnable unit that reports through a ListenerNotifier2 and describes itself with a
 * JUnit Description.
 */
package unnamed;

import org.junit.runner.Description;

public abstract class TestDescriptionRunner implements org.junit.runner.Describable {
    public abstract void run(ListenerNotifier2 callback);

    @Override
    public abstract Description getDescription();

    public int testCount2() {
        // Counts the tests in a freshly fetched Description.
        return getDescription().testCount();
    }
}
