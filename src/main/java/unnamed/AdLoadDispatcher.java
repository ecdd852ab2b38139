/*
 * Both calls return nothing, so neither tells the caller how the tasks fared.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

// What the SDK's registry of ad tasks (AdLoaderRegistry) does: hands the start and each loader's load on
// to every task it holds.
public interface AdLoadDispatcher {
    void loadAds(AdLoader loader);

    void initAll();
}
