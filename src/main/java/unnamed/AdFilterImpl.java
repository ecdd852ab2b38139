/*
 * Skips repeats within one build: the first platform-plus-id key passes and later ones are
 * skipped; a new instance starts with nothing visited.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashSet;
import java.util.Set;

/**
 * The debug build's filter of one chain build: an ad configured again after it was already visited is skipped.
 */
public class AdFilterImpl implements AdFilter {
    private final Set<String> visited = new HashSet<>();

    @Override
    public boolean accept(PositionConfigBean.PositionConfigItem config) {
        // add returns false for a key already present, so only repeats return true.
        return !visited.add(config.getAdPlatform() + config.getAdId());
    }
}
