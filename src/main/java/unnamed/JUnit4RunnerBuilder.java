package unnamed;

public class JUnit4RunnerBuilder extends RunnerBuilder {

    @Override
    public TestDescriptionRunner runnerForClass(Class<?> c) throws Throwable {
        if (isTestClass2(c)) {
            return new BlockJUnit4ClassRunner(c);
        } else {
            return null;
        }
    }

    public boolean isTestClass2(Class<?> c) {
        return TestAnnotation.class.isAssignableFrom(c);
    }
}
