/*
 * Passes each line unchanged to AdLogger at info level under the caller's tag.
 */
package unnamed;

/** The anti-addiction flow's log lines. */
public final class LogReporter {

    private LogReporter() {
    }

    public static void report(String tag, String message) {
        AdLogger.info(tag, message);
    }
}
