/*
 * Clears, flips, limits and repositions any NIO Buffer through static calls typed against Buffer
 * itself, so each compiled call site references Buffer's own methods rather than a subclass
 * override.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.nio.Buffer;

@GwtIncompatible
public final class BufferUtils {
    private BufferUtils() {
    }

    public static void clearBuffer(Buffer buffer) {
        buffer.clear();
    }

    public static void setBufferLimit(Buffer buffer, int limit) {
        buffer.limit(limit);
    }

    public static void flipBuffer(Buffer buffer) {
        buffer.flip();
    }

    public static void setBufferPosition(Buffer buffer, int position) {
        buffer.position(position);
    }
}
