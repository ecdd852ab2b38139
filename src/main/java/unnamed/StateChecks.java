/*
 * Throws an IllegalStateException with no message when the condition is false, and otherwise
 * returns quietly.
 */
package unnamed;

/** State check: a condition the code relies on that must hold. */
public final class StateChecks {
    private StateChecks() {
    }

    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
