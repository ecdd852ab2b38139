package unnamed;

public class ClassTestRunner extends BaseRunner {

    /**
     * Hands the test class straight to BaseRunner; anything it throws propagates.
     */
    public ClassTestRunner(Class<?> clazz) throws Throwable {
        super(clazz);
    }
}
