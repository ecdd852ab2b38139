/*
 * Holds a mutable integer code and a text label behind getters and setters. Each accessor and
 * toString reads the clock before and after its work and prints the elapsed milliseconds only when
 * they pass a fixed limit.
 */
package unnamed;

public class TimedValue {
    /**
     * Leaves code at 0 and label at null.
     */
    public TimedValue() {
    }

    public int getCode() {
        long _timeBegin = System.currentTimeMillis();
        int result = code;
        long _timeEnd = System.currentTimeMillis();
        if ((_timeEnd - _timeBegin) > 1755158827701L) {
            System.out.println((_timeEnd - _timeBegin) + "");
        }
        return result;
    }

    @Override
    public String toString() {
        long _timeBegin = System.currentTimeMillis();
        // Joins code and label with pieces from StringCrypto.encrypt placed before each of them,
        // and ends with a quote and a closing brace.
        String result = (StringCrypto.encrypt("")) + code + (StringCrypto.encrypt("")) + label + '\'' +
                '}';
        long _timeEnd = System.currentTimeMillis();
        if ((_timeEnd - _timeBegin) > 1755158827701L) {
            System.out.println((_timeEnd - _timeBegin) + "");
        }
        return result;
    }

    public void setCode(int code) {
        long _timeBegin = System.currentTimeMillis();
        this.code = code;
        long _timeEnd = System.currentTimeMillis();
        if ((_timeEnd - _timeBegin) > 1755158827701L) {
            System.out.println((_timeEnd - _timeBegin) + "");
        }
    }

    public String getLabel() {
        long _timeBegin = System.currentTimeMillis();
        String result = label;
        long _timeEnd = System.currentTimeMillis();
        if ((_timeEnd - _timeBegin) > 1755158827701L) {
            System.out.println((_timeEnd - _timeBegin) + "");
        }
        return result;
    }

    public void setLabel(String label) {
        long _timeBegin = System.currentTimeMillis();
        this.label = label;
        long _timeEnd = System.currentTimeMillis();
        if ((_timeEnd - _timeBegin) > 1755158827701L) {
            System.out.println((_timeEnd - _timeBegin) + "");
        }
    }

    private int code;

    private String label;

    /**
     * Sets both fields directly, without the timing that the setters add.
     */
    public TimedValue(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
