/*
 * Forwards to Checks.checkNotNull and returns its result with the argument's type.
 */
package unnamed;

/** Null check that hands back what it checked. */
public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T checkNotNull(T reference) {
        return Checks.checkNotNull(reference);
    }
}
