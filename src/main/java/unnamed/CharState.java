/*
 * Holds a char in the range 1 to 65535 plus a flag; the instance initializer and copyFrom(null)
 * both reset to value 1, flag false.
 */
package unnamed;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

public class CharState {
    public char value;
    public boolean flag;

    {
        reset();
    }

    private void reset() {
        value = 1;
        flag = false;
    }

    public void setFlag(boolean flag){
        this.flag = flag;
    }

    /**
     * 复制另一个状态，传入 null 时恢复默认值
     */
    public void copyFrom(@Nullable CharState state) {
        if (state == null) {
            reset();
            return;
        }
        this.flag = state.flag;
        this.value = state.value;
    }

    /**
     * Out-of-range input falls back to 1: setValue(0) and setValue(70000) store 1, setValue(65)
     * stores char 65.
     */
    public void setValue(@IntRange(from = 1, to = 65535) int len) {
        if (len < 1 || len > 65535) {
            this.value = 1;
            return;
        }
        this.value = (char) len;
    }
}
