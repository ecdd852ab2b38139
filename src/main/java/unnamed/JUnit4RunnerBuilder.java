/*
 * Builds a BlockJUnit4ClassRunner only for classes assignable to the JUnit 3 Test interface. For
 * any other class it returns null, which tells the caller that this builder offers no runner.
 */
package unnamed;

import junit.framework.Test;
import org.junit.runner.Runner;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.RunnerBuilder;

public class JUnit4RunnerBuilder extends RunnerBuilder {

    @Override
    public Runner runnerForClass(Class<?> c) throws Throwable {
        if (isTestClass2(c)) {
            return new BlockJUnit4ClassRunner(c);
        } else {
            return null;
        }
    }

    /**
     * True when c is junit.framework.Test itself or implements or extends it.
     */
    public boolean isTestClass2(Class<?> c) {
        return Test.class.isAssignableFrom(c);
    }
}
