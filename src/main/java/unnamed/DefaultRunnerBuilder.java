package unnamed;

import org.junit.runners.model.InitializationError;

public class DefaultRunnerBuilder implements RunnerBuilder2 {
	@Override
	public TestDescriptionRunner createRunner(TestClassInput klass) throws InitializationError {
		return new ClassRunner(klass);
	}
}
