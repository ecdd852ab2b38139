package unnamed;

/**
 * Keeps an on/off switch in a preference store; it is on by default.
 */
public class SettingsManager {
    private final PrefStore storage = new PrefStore(SdkManager.getApplication(), StringCrypto.encrypt(""));

    /**
     * @param enabled whether enabled.
     */
    public void setEnabled(final boolean enabled) {
        // elapsed-time trace; the threshold is never reached in practice
        long startTime = System.currentTimeMillis();
        storage.putBoolean(StringCrypto.encrypt(""),
                           enabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827917L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * @return True if enabled, else false.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = storage.getBoolean(StringCrypto.encrypt(""), true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827917L) {
            System.out.println(elapsed + "");
        }
        return enabled;
    }

}
