package unnamed;

import junit.framework.Assert;

/**
 *
 * To visualize the difference between two strings, displays
 * the two strings with an ellipsis ("...") to represent the part of the string
 * in common.
 *
 */
public class StringDiff {

    private static final String ELLIPSIS = "...";

    private static final String OPEN_BRACKET = "[";

    private static final String CLOSE_BRACKET = "]";

    private String expectedValue;

    private String actualValue;

    private int prefixLength;

    private int suffixLength;

    private int contextLength;

    public StringDiff(int contextLength, String expected, String actual) {
        this.contextLength = contextLength;
        this.expectedValue = expected;
        this.actualValue = actual;
    }

    private boolean isEqual() {
        return expectedValue.equals(actualValue);
    }

    /**
     * Find the longest common prefix
     */
    private void computePrefix() {
        prefixLength = 0;
        int end = Math.min(expectedValue.length(), actualValue.length());
        while ((prefixLength < end)
                && (expectedValue.charAt(prefixLength) == actualValue
                        .charAt(prefixLength))) {
            prefixLength++;
        }
    }

    /**
     * Find the longest common suffix
     */
    private void computeSuffix() {
        int expectedSuffix = expectedValue.length() - 1;
        int actualSuffix = actualValue.length() - 1;
        while (actualSuffix >= prefixLength && expectedSuffix >= prefixLength
                && (expectedValue.charAt(expectedSuffix) == actualValue
                        .charAt(actualSuffix))) {
            actualSuffix--;
            expectedSuffix--;
        }
        suffixLength = expectedValue.length() - expectedSuffix;
    }

    private String startEllipsis() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(prefixLength > contextLength ? ELLIPSIS : "");
        buffer.append(expectedValue.substring(Math.max(0, prefixLength
                - contextLength), prefixLength));
        return buffer.toString();
    }

    private String endContext() {
        StringBuilder buffer = new StringBuilder();
        int end =
                Math.min(expectedValue.length() - suffixLength + 1
                        + contextLength, expectedValue.length());
        buffer.append(expectedValue.substring(expectedValue.length()
                - suffixLength + 1, end));
        buffer
                .append(expectedValue.length() - suffixLength + 1 < expectedValue
                        .length()
                        - contextLength ? ELLIPSIS : "");
        return buffer.toString();
    }

    /**
     * Builds a debug string with a common prefix and suffix replaced with
     * an ellipsis.
     *
     * @param value the string to compact
     *
     * @return the value with its differing part in brackets, e.g. "...xxx[value]yyy..."
     */
    private String compact(String value) {
        String debugString = OPEN_BRACKET + value.substring(prefixLength, value
                .length()
                - suffixLength + 1) + CLOSE_BRACKET;
        if (prefixLength > 0)
            debugString = startEllipsis() + debugString;
        if (suffixLength > 0)
            debugString += endContext();
        return debugString;
    }

    /**
     * @return the compacted string comparison
     */
    public String format(String message) {
        if (expectedValue == null || actualValue == null || isEqual())
            return Assert.format(message, expectedValue, actualValue);
        computePrefix();
        computeSuffix();
        return Assert.format(message, compact(expectedValue), compact(actualValue));
    }
}
