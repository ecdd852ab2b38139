package unnamed;

/** The fallback {@link AppServices} uses by default. */
public class DefaultAppFallback implements AppFallback {
}
