package unnamed;

/**
 * Switches the SDK reads at run time: in its debug configuration the SSL request queue connects
 * through its own socket factory.
 */
public final class RuntimeSwitches {
    private RuntimeSwitches() {
    }

    public static boolean isEnabled() {
        return SdkManager.isDebugConfig();
    }
}
