/*
 * Callback that processes a throwable and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ThrowableHandler {
    void handle(Throwable th) throws IOException;
}
