/*
 * Wraps a single AdConfig reference, fixed at construction, for event receivers to read.
 */
package unnamed;

/** The event posted on the SDK's bus once a remote ad config has been applied: carries that config. */
public class ConfigApplier {
    public final AdConfig config;

    public ConfigApplier(AdConfig config) {
        this.config = config;
    }
}
