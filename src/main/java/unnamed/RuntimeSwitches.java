/*
 * A single static switch that mirrors SdkManager.isDebugConfig, so it reads false until SdkManager
 * has a config.
 */
package unnamed;

/**
 * Switches the SDK reads at run time: in its debug configuration the request queues accept the
 * test servers' certificates.
 */
public final class RuntimeSwitches {
    private RuntimeSwitches() {
    }

    public static boolean isEnabled() {
        return SdkManager.isDebugConfig();
    }
}
