/*
 * Static precondition helpers that throw NullPointerException, IllegalArgumentException or
 * IndexOutOfBoundsException, and otherwise return their argument so a check can sit inside an
 * expression. Several names are aliases that delegate to one implementation.
 */
package unnamed;

/** Argument and state checks that throw when a caller breaks a method's contract. */
public final class Checks {
    private Checks() {
    }

    /**
     * The reference comes back unchanged, so it can be checked and assigned in the same statement.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** Same as {@link #checkNotNull(Object)}. */
    public static <T> T notNull(T reference) {
        return checkNotNull(reference);
    }

    /** Same as {@link #checkNotNull(Object)}. */
    public static <T> T requireNotNull(T reference) {
        return checkNotNull(reference);
    }

    public static <T> T notNullWithMessage(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null" instead of throwing a
            // second exception.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /** {@code %s} in the template is replaced by the arguments in turn. */
    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            // The message is built only when the check fails, so a passing check does no
            // formatting.
            throw new IllegalArgumentException(format(template, args));
        }
    }

    /** {@code start..end} must lie within {@code 0..size}, in order. */
    public static void checkPositionIndexes(int start, int end, int size) {
        // An empty range at the end passes (start 5, end 5, size 5); a reversed one (start 2, end
        // 1) fails.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }

    /** Same as {@link #checkPositionIndexes(int, int, int)}. */
    public static void checkRange(int start, int end, int size) {
        checkPositionIndexes(start, end, size);
    }

    /**
     * Fills the %s slots from left to right: the template "a=%s b=%s" with args 1 and 2 gives "a=1
     * b=2".
     */
    static String format(String template, Object... args) {
        StringBuilder builder = new StringBuilder();
        int from = 0;
        int i = 0;
        for (; i < args.length; i++) {
            int at = template.indexOf("%s", from);
            // If there are more arguments than slots, the extras are dropped, because the loop
            // stops at the first missing %s.
            if (at < 0) {
                break;
            }
            builder.append(template, from, at).append(args[i]);
            from = at + 2;
        }
        // Appends the rest of the template, so any %s left over when the arguments run out stays
        // as literal text.
        builder.append(template, from, template.length());
        return builder.toString();
    }
}
