/*
 * Holds a CameraX configuration fixed at construction and returns that same instance each time
 * CameraX asks this provider for one.
 */
package unnamed;

import androidx.camera.core.CameraXConfig;

public final class CameraXConfigHolder implements CameraXConfig.Provider {
    public final CameraXConfig mConfig;

    public CameraXConfigHolder(CameraXConfig config) {
        mConfig = config;
    }

    @Override
    public final CameraXConfig getCameraXConfig() {
        return mConfig;
    }
}
