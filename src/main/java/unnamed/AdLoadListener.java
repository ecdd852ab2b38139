/*
 * Callback that receives the loaded ad data, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface AdLoadListener {
    void onAdLoaded(@Nullable AdData2 data);
}
