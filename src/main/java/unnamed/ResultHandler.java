package unnamed;

/**
 * Handles the outcome of a push request whose result code a {@link ResultDispatcher} reports.
 */
public interface ResultHandler {
}
