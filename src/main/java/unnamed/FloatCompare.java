/*
 * Static assertions comparing boxed doubles or floats within a tolerance; both methods apply the
 * same two-step test.
 */
package unnamed;

/** Checks that two floating-point numbers are equal within a tolerance. */
public final class FloatCompare {
    private FloatCompare() {
    }

    public static void compareDouble(Double actual, Double expected, Double delta) {
        // Double.compare lets equal NaNs and infinities pass, which the difference alone fails;
        // e.g. 1.0 against 1.05 passes with delta 0.1 and throws with 0.01.
        if (Double.compare(expected, actual) != 0 && !(Math.abs(expected - actual) <= delta)) {
            throw new AssertionError("expected:<" + expected + "> but was:<" + actual + ">");
        }
    }

    public static void compareFloat(Float actual, Float expected, Float delta) {
        if (Float.compare(expected, actual) != 0 && !(Math.abs(expected - actual) <= delta)) {
            throw new AssertionError("expected:<" + expected + "> but was:<" + actual + ">");
        }
    }
}
