/*
 * Contract for an ad source: it loads through an AdLoader, reports errors via AdCallback and
 * exposes a priority.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdSource {
    interface AdCallback {
        void onError(String errorMessage);
    }

    void load(AdLoader listener, AdCallback callback);
    void setCallback(AdCallback callback);
    int getPriority();
}
