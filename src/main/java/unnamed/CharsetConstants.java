/*
 * Both constants are the same UTF-8 charset, so either name encodes text the same way.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset text files and cache keys are written in. */
public final class CharsetConstants {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private CharsetConstants() {
    }
}
