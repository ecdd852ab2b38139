package unnamed;

/** What {@link AppServices} falls back on when no other handler is given. */
public interface AppFallback {
}
