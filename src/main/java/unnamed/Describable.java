package unnamed;

import org.junit.runner.Description;

public interface Describable {
	Description getDescription();
}
