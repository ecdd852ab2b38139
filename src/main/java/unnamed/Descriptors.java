/*
 * Holds CodeAndName, a plain mutable pair of an int code and its name that is never checked or
 * copied.
 */
package unnamed;

/**
 * Descriptions a config node reads of a class or member.
 */
public final class Descriptors {
    private Descriptors() {
    }

    /** A code with its name. */
    public static class CodeAndName {
        public int code;
        public String name;
    }
}
