package unnamed;

import java.util.List;

import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

public class FailureResultBuilder {
    private final List<Failure> failures;

    public FailureResultBuilder(List<Failure> failures) {
        this.failures = failures;
    }

    /**
     * Builds a JUnit Result by reporting each held failure to the result's listener.
     *
     * @return a JUnit Result
     */
    public Result toResult() {
        Result result = new Result();
        RunListener createListener = result.createListener();
        for (Failure failure : failures) {
            try {
                createListener.testFailure(failure);
            } catch (Exception e) {
                throw new RuntimeException("I can't believe this happened");
            }
        }
        return result;
    }
}
