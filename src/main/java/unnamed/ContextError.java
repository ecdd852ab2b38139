package unnamed;

/** What {@link ContextListener#onContextReady} is handed along with the context; no member of it is read. */
public class ContextError {
}
