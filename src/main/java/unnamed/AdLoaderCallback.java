/*
 * Declares the callbacks an ad loader chain relies on: checking and comparing loaders, marking
 * them used or filled, passing prices and events, setting the waterfall and cache key, and
 * signalling load success, failure, cancel and teardown.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface AdLoaderCallback {

    void cancel();

    boolean canShow(AdLoader adLoader);

    boolean isPreferred(AdLoader a, AdLoader b);

    void clearCache();

    void destroy();

    String getLoaderKey(AdLoader adLoader);

    void setWaterfall(List<LoadItem> list);

    boolean isBusy();

    void notifyPrice(AdLoader loader, int price);

    void reportEvent(String loader, String event, String message);

    void setUsed(AdLoader loader, boolean used);

    void setFilled(AdLoader loader, boolean fill);

    public void onLoaded();

    public void onFail(String message);

    void setCacheKey(String cacheKey);
}
