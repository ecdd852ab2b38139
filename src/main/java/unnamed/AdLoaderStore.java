package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderStore extends LoaderSource {
    String DEFAULT_KEY = StringCrypto.encrypt("");

    AdLoader getLoader(String loaderKey);

    void addLoader(String loaderKey, AdLoader loader);

    int getLoadCount(String loaderKey, boolean onlyReady);

    AdLoader replaceLoader(String loaderKey, @Nullable AdLoader oldLoader, boolean onlyReady);

    AdLoader removeLoader(String loaderKey);

    boolean isLoaderReady(String loaderKey, boolean validCheck);

    AdLoader[] getLoaders(String loaderKey, @Nullable AdLoader loader, boolean onlyReady);

    void releaseLoader(String loaderKey);

    void setLoader(String loaderKey, AdLoader loader);
}
