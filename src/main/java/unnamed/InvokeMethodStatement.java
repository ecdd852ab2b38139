package unnamed;

/**
 * A ThrowingRunnable that invokes the given member on the target object;
 * anything it throws propagates.
 */
public class InvokeMethodStatement extends ThrowingRunnable {
    private final FrameworkMember method;
    private final Object target;

    public InvokeMethodStatement(FrameworkMember method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public void run() throws Throwable {
        method.invokeOn(target);
    }
}
