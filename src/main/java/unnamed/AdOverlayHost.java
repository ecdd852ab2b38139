/*
 * Exposes a nullable ad view container and a list of overlay infos to callers.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.AdOverlayInfo;
import com.google.common.collect.ImmutableList;

import java.util.List;

public interface AdOverlayHost {

    @Nullable
    ViewGroup getAdViewGroup();

    /**
     * Defaults to an empty immutable list, so overriding is optional.
     */
    default List<AdOverlayInfo> getAdOverlayInfos() {
        return ImmutableList.of();
    }

}
