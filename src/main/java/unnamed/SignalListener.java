package unnamed;

/**
 * A listener kind that {@link CombinedSource} joins with the result and completion listeners.
 */
public interface SignalListener {
}
