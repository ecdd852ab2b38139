/*
 * A mutable holder of five ints and two strings. copyTo writes all seven into another instance,
 * which may be a subclass; any fields the subclass adds are left as they were.
 */
package unnamed;

import androidx.annotation.NonNull;

public class StateHolder2 {

    /** 拷贝state */
    public <C extends StateHolder2> void copyTo(@NonNull C copy) {
        copy.intValue1 = this.intValue1;
        copy.intValue3 = this.intValue3;
        copy.intValue2 = this.intValue2;
        copy.intValue4 = this.intValue4;
        copy.intValue5 = this.intValue5;

        copy.stringValue1 = this.stringValue1;
        copy.stringValue2 = this.stringValue2;
    }
    public int intValue1;
    public int intValue2;
    public String stringValue1;
    public String stringValue2;

    public int intValue3;
    public int intValue4;
    public int intValue5;
}
