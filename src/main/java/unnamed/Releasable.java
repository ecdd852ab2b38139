/*
 * Declares one no-argument release operation, marked KeepForSdk along with the interface itself.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface Releasable {
    @KeepForSdk
    void release();
}
