/*
 * Caches one AdChannel per source name and creates it on first request, so all loaders of the same
 * network share one lane.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the lane of a loader's ad network, one lane per network for the waterfall that owns the factory.
 */
public class ChannelFactory {
    private final Map<String, AdChannel> channels = new HashMap<>();

    public synchronized AdChannel createChannel(AdLoader loader) {
        // String.valueOf turns a null source name into the text "null", so all nameless loaders
        // share one channel.
        String name = String.valueOf(loader.getSourceName());
        AdChannel channel = channels.get(name);
        if (channel == null) {
            channel = new AdChannel(name);
            channels.put(name, channel);
        }
        return channel;
    }
}
