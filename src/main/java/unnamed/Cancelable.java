package unnamed;

/**
 * An interface for something that can be cancelled.
 */
@Deprecated
public interface Cancelable {
    /**
     * Cancels this operation.
     */
    public void cancel();
}
