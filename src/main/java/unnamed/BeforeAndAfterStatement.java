/*
 * Runs one test between its before and after methods and reports errors to a notifier as Failures
 * tied to the test's description. evaluate calls the befores, then the test, and in every case the
 * afters. A failing before, or a violated assumption, skips the test.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.junit.internal.AssumptionViolatedException;
import org.junit.internal.runners.FailedBefore;
import org.junit.runner.Description;
import org.junit.runner.notification.Failure;

@Deprecated
public class BeforeAndAfterStatement {

    private final Runnable test; private ListenerNotifier2 notifier; private Description description; private TestClass testClass;

    public BeforeAndAfterStatement(ListenerNotifier2 notifier, TestClass testClass, Description description, Runnable test) {
        super();
        this.notifier = notifier;
        this.testClass = testClass;
        this.description = description;
        this.test = test;
    }

    /**
     * Calls each before with a null receiver, so each must be static; an instance method fails
     * there and is reported. The first throwing before stops the rest. The wrapped cause is
     * unwrapped: a violated assumption skips silently, while any other error is reported and then
     * signalled as FailedBefore.
     */
    private void runBefores() throws FailedBefore {
        try {
            try {
                for(Method method: testClass.getBefores()) {
                    method.invoke(null);
                }
            }
            catch(InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
        catch(AssumptionViolatedException e) {
            throw new FailedBefore(); 
        }
        catch(Throwable e) {
            this.addFailure(e);
            throw new FailedBefore();
        }
    }

    /**
     * One failing after does not stop the rest: each error is reported and the loop goes on.
     */
    private void runAfters() {
        for(Method afterMethod: this.testClass.getAfters()) {
            try {
                afterMethod.invoke(null);
            }
            catch(InvocationTargetException e) {
                this.addFailure(e.getTargetException());
            }
            catch(Throwable e) {
                this.addFailure(e);
            }
        }
    }

    public void addFailure(Throwable error) {
        this.notifier.fireTestFailure(new Failure(this.description, error));
    }

    /**
     * FailedBefore is swallowed because it was already reported or was an assumption. Errors from
     * the test itself propagate, but only after finally has run the afters.
     */
    public void evaluate() {
        try {
            this.runBefores();
            this.runTest();
        }
        catch(FailedBefore e) {
        }
        finally {
            this.runAfters();
        }
    }

    public void runTest() {
        this.test.run();
    }
}
