/*
 * Two synchronized methods guard the set of loaders in flight: tryLoad adds a loader and starts
 * it, and addLoader removes it when it comes back.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Set;

/**
 * One ad network's lane in a position's waterfall: it starts a loader that has not started yet and keeps the
 * loaders it started until they come back filled or timed out.
 */
public class AdChannel {
    private final String channelName;
    private final Set<AdLoader> loading = new HashSet<>();

    public AdChannel(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    /** Starts the loader unless it has started already; tells whether it started now. */
    public synchronized boolean tryLoad(AdLoader loader) {
        // A loader that has started or loaded already is left alone, so a second tryLoad with it
        // returns false without starting it again.
        if (loader.isLoadStarted() || loader.isLoaded()) {
            return false;
        }
        loading.add(loader);
        // The loader is added before startLoad, so one that comes back during startLoad is already
        // in the set to be removed.
        loader.startLoad();
        return true;
    }

    /** The loader came back (filled, or timed out). */
    public synchronized void addLoader(AdLoader loader, boolean bid) {
        loading.remove(loader);
    }
}
