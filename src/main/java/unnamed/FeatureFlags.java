/*
 * Holds a false compile-time constant, which the compiler inlines into classes that reference it.
 */
package unnamed;

public class FeatureFlags {

    public static final boolean ENABLED = false;
}
