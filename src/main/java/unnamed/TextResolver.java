package unnamed;

/**
 * Turns a given text into its resolved form through its single method.
 */
public interface TextResolver {
	String resolve(String t);
}
