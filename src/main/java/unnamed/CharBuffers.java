/*
 * Each thread gets its own 1024-char array on first use and the same array on every later call, so
 * its contents persist between uses.
 */
package unnamed;

/** A char buffer kept per thread, for escapers to write into. */
final class CharBuffers {
    private static final ThreadLocal<char[]> BUFFER = new ThreadLocal<char[]>() {
        @Override
        protected char[] initialValue() {
            return new char[1024];
        }
    };

    private CharBuffers() {
    }

    static char[] fromThreadLocal() {
        return BUFFER.get();
    }
}
