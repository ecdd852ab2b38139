/*
 * Receives a map from integer keys to LoaderTask values once they are ready.
 */
package unnamed;

import java.util.HashMap;

public interface ParamsCallback {
    void onParamsReady(HashMap<Integer, LoaderTask> updatedExposurePosition);
}
