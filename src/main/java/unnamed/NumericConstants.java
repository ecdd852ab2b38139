/*
 * Holds named integer constants in a final class that cannot be instantiated.
 */
package unnamed;

/**
 * Numeric constants.
 */
public final class NumericConstants {
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FOUR_A = 4;
    /**
     * Three distinct names share the value 4, so each can change independently.
     */
    public static final int VALUE_FOUR_B = 4;
    public static final int VALUE_FOUR_C = 4;
    public static final int VALUE_SIX_A = 6;
    public static final int VALUE_SIX_B = 6;
    public static final int VALUE_16 = 16;
    public static final int VALUE_38 = 38;

    private NumericConstants() {
        // No external instantiation.
    }

}
