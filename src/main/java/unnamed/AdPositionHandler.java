/*
 * requestItems rebuilds the item list on every call by walking the chain from its head through
 * getNext, so the items mirror the chain's current order. The same list goes first to the optional
 * position callback and then to the caller's consumer, so any change the callback makes is what
 * the consumer receives. setLogTags affects only the log line.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * 广告位的加载项来源：把广告链上的加载器按链上的次序排成瀑布流的加载项，交给请求方和广告位的回调。
 */
public class AdPositionHandler implements LoadItemSource {
    /** 广告位得到一份加载项时的回调 */
    public interface Callback {
        void onItems(List<LoadItem> items);
    }

    private final AdChain chain;
    private final Callback callback;
    private PositionConfigBean positionConfig;
    private String logDirectory;
    private String logTag;

    public AdPositionHandler(AdChain chain, PositionConfigBean positionConfig, AdController4 controller, Callback callback) {
        this.chain = chain;
        this.positionConfig = positionConfig;
        this.callback = callback;
    }

    @Override
    public void requestItems(Consumer<List<LoadItem>> consumer) {
        List<LoadItem> items = new ArrayList<>();
        int position = 0;
        // A chain A→B→C yields positions 0, 1 and 2; an empty chain yields an empty list, which is
        // still delivered.
        for (AdLoader loader = chain.head; loader != null; loader = loader.getNext()) {
            LoadItem item = new LoadItem();
            item.loader = loader;
            item.position = position++;
            items.add(item);
        }
        Logger3.debug(logDirectory, logTag + StringCrypto.encrypt("") + items.size());
        if (callback != null) {
            callback.onItems(items);
        }
        // A null consumer throws here, after the callback has already run.
        consumer.accept(items);
    }

    @Override
    public void setLogTags(String logDirectory, String logTag) {
        this.logDirectory = logDirectory;
        this.logTag = logTag;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }
}
