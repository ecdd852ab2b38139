/*
 * JUnit runner that builds the tests from the class's static suite method.
 */
package unnamed;

import org.junit.internal.runners.SuiteMethod;

public class ClassTestRunner extends SuiteMethod {

    public ClassTestRunner(Class<?> clazz) throws Throwable {
        super(clazz);
    }
}
