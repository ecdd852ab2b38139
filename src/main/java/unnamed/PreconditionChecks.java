/*
 * Short names for the argument checks in Checks, meant for static import; each one forwards its
 * arguments to Checks unchanged.
 */
package unnamed;

/** Argument checks for static import. */
public final class PreconditionChecks {
    private PreconditionChecks() {
    }

    public static <T> T checkNotNull(T reference) {
        return Checks.checkNotNull(reference);
    }

    public static void checkArgument(boolean expression, String template, Object... args) {
        Checks.checkArgument(expression, template, args);
    }
}
