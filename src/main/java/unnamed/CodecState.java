/*
 * Defines five int state constants, numbered zero through four, with no behavior attached.
 */
package unnamed;

public class CodecState {

  public static final int STATE_NONE = 0;
  public static final int STATE_ONE = 1;
  public static final int STATE_TWO = 2;
  public static final int STATE_THREE = 3;
  public static final int STATE_FOUR = 4;

}
