/*
 * Pairs an int state with a final value reference; the one-argument constructor leaves the value
 * null.
 */
package unnamed;

/** A state number with an optional value. */
public class StatusHolder<T> {
    public final int state;
    public final T value;

    public StatusHolder(int state) {
        this(state, null);
    }

    public StatusHolder(int state, T value) {
        this.state = state;
        this.value = value;
    }
}
