/*
 * Taking a Buffer binds the call to Buffer.clear, which Java 8 also has, rather than to a subclass
 * override.
 */
package unnamed;

import java.nio.Buffer;

/** Buffer calls made through {@link Buffer}, whose methods return {@code Buffer} on every Java version. */
final class Java8Compatibility {
    private Java8Compatibility() {
    }

    static void clear(Buffer buffer) {
        buffer.clear();
    }
}
