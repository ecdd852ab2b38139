/*
 * Items arrive through the callback, not as a return value, so an implementation may deliver the
 * list later or on another thread.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.function.Consumer;

/**
 * 广告链的加载项来源：按广告位配置给出瀑布流的加载项。
 */
public interface LoadItemSource {
    void requestItems(Consumer<List<LoadItem>> callback);

    void setLogTags(String logDirectory, String logTag);

    void setPositionConfig(PositionConfigBean positionConfig);
}
