/*
 * Checks an actual value against an expected one within a tolerance boxed as Float or Double. A
 * Double actual uses the double routine and anything else uses the float one; values of mismatched
 * types make the casts throw.
 */
package unnamed;

public class ValueComparator extends BaseComparator {
    public Object value;

    public ValueComparator(float value) {
        this.value = Float.valueOf(value);
    }

    public ValueComparator(double value) {
        this.value = Double.valueOf(value);
    }

    @Override
    public void compare(Object actualValue, Object expectedValue) {
        if (actualValue instanceof Double) {
            FloatCompare.compareDouble((Double) actualValue, (Double) expectedValue, (Double) value);
        } else {
            FloatCompare.compareFloat((Float) actualValue, (Float) expectedValue, (Float) value);
        }
    }
}
