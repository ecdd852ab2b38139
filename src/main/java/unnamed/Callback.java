package unnamed;

/** A callback with nothing to call back: what {@link NoOpCallback} implements. */
public interface Callback {
}
