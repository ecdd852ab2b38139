/*
 * Immutable holder: the value is public and fixed at construction.
 */
package unnamed;

/**
 * An event bus event that carries only a number.
 */
public class IntEvent {
    public final int value;

    public IntEvent(int value) {
        this.value = value;
    }
}
