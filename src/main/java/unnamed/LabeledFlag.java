/*
 * Pairs a string label with a three-state Boolean flag that can be unset (null), true or false.
 * isFlag treats an unset flag as false, and matchesLabel never matches a null or empty label.
 */
package unnamed;

import android.text.TextUtils;

public class LabeledFlag {
    public String label;
    public Boolean flag;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean matchesLabel(String label) {
        if (TextUtils.isEmpty(label)) {
            return false;
        }
        return TextUtils.equals(this.label, label);
    }

    public boolean hasFlag() {
        return flag != null;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isFlag() {
        return flag != null && flag;
    }
}
