/*
 * Adds three named state constants to StatusHolder<Object>; both constructors pass their arguments
 * straight to the superclass.
 */
package unnamed;

/**
 * 内部状态值
 *
 */
public class StatusValue extends StatusHolder<Object> {

    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;


    public StatusValue(int state) {
        super(state);
    }

    public StatusValue(int state, Object value) {
        super(state, value);
    }
}
