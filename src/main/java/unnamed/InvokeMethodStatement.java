package unnamed;

import org.junit.runners.model.FrameworkMethod;

/**
 * A ThrowingRunnable that invokes the given member on the target object;
 * anything it throws propagates.
 */
public class InvokeMethodStatement extends ThrowingRunnable {
    private final FrameworkMethod method;
    private final Object target;

    public InvokeMethodStatement(FrameworkMethod method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public void run() throws Throwable {
        method.invokeExplosively(target);
    }
}
