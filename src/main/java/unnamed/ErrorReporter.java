/*
 * Receives a thrown error together with the handler invocation it arose from.
 */
package unnamed;

public interface ErrorReporter {
	void reportError(Throwable t, HandlerInvocation invocation);
}
