/*
 * Constant holder that cannot be instantiated; both values come from StringCrypto.encrypt when the
 * class initialises.
 */
package unnamed;

/** Server paths of the anti-addiction account requests. */
public final class ConfigKeys3 {
    /** Game-account sign-in. */
    public static final String keyB = StringCrypto.encrypt("");
    /** Real-name registration. */
    public static final String keyR = StringCrypto.encrypt("");

    private ConfigKeys3() {
    }
}
