/*
 * Plain Serializable record of a cache read failure; its public fields are set directly and never
 * checked, so any of them may be null.
 */
package unnamed;

import java.io.Serializable;

/**
 * What a config cache reports when a stored value cannot be read back: where it happened, the key and the raw
 * value or the error's message.
 */
public class ErrorInfo2 implements Serializable {
    public String source;
    public String tag;
    public String key;
    public String rawValue;
    public String message;
}
