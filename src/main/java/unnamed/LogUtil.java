package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogUtil {

    private static String[] PREFIXES = {". ", " ."};
    private static int index = 0;

    /**
     * Every member is static, so constructing this class only throws.
     */
    public LogUtil() {
        throw new UnsupportedOperationException();
    }

    /**
     * Send a log message.
     *
     * @param priority The priority/type of this log message; 4 logs at INFO, anything else at WARNING
     * @param tag      Used to identify the source of a log message.  It usually identifies
     *                 the class or activity where the log call occurs.
     * @param msg      The message you would like logged.
     * @param mock     Whether to prefix the tag with an alternating marker.
     */
    public static void log(int priority, String tag, String msg, boolean mock) {
        Logger logger = Logger.getLogger(prefixTag(tag, mock));
        // Only priority 4 logs at INFO; every other value, higher or lower, logs at WARNING.
        if (priority != 4) {
            logger.log(Level.WARNING, msg);
        } else {
            logger.log(Level.INFO, msg);
        }
    }

    private static String prefixTag(String tag, boolean mock) {
        if (mock) {
            // index starts at 0, so the first mocked tag "Net" becomes " .Net", the next ". Net",
            // and so on alternately. Each prefix yields a different Logger name.
            index ^= 1;
            tag = PREFIXES[index] + tag;
        }
        return tag;
    }

}
