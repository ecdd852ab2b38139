/*
 * Gives JUnit's parameterized runner a factory that builds a standard
 * BlockJUnit4ClassRunnerWithParameters for each parameter set and adds nothing of its own.
 */
package unnamed;

import org.junit.runner.Runner;
import org.junit.runners.model.InitializationError;
import org.junit.runners.parameterized.BlockJUnit4ClassRunnerWithParameters;
import org.junit.runners.parameterized.ParametersRunnerFactory;
import org.junit.runners.parameterized.TestWithParameters;

public class DefaultRunnerBuilder implements ParametersRunnerFactory {
	@Override
	public Runner createRunnerForTestWithParameters(TestWithParameters klass) throws InitializationError {
		return new BlockJUnit4ClassRunnerWithParameters(klass);
	}
}
