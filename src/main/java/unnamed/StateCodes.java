/*
 * Integer constants that name five states, from idle at 0 to closed at 4.
 */
package unnamed;

public class StateCodes {
    public static final int STATE_CLOSED = 4;

    public static final int STATE_IDLE   = 0;

    public static final int STATE_LOADED = 2;

    public static final int STATE_LOADING= 1;
    public static final int STATE_FAILED = 3;
}
