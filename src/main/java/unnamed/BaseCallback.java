package unnamed;

/** Common supertype of the callback interfaces. */
public interface BaseCallback {
}
