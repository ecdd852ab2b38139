/*
 * Holds two shared constants: a version string and a five-minute timeout in milliseconds.
 */
package unnamed;

public class DefaultConfig {

    public static final String VERSION = "1";
    public static final int TIMEOUT_MS = 1000 * 60 * 5;

}
