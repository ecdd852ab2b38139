/*
 * Shared singleton stream whose write throws IllegalStateException with a configured message, so
 * any byte written through it fails.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class RejectingOutputStream extends OutputStream {

    public static final RejectingOutputStream INSTANCE = new RejectingOutputStream();

    private RejectingOutputStream() {}

    @Override
    public void write(int b) throws IOException {
        throw new java.lang.IllegalStateException(StringConfig.getInstance().writeNotAllowedMessage);
    }
}
