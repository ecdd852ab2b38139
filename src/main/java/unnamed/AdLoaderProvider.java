/*
 * Decides whether to build an ad loader for a request. It reads the request's source name and the
 * config item's ad type and logs both under a tag built around logTag. Construction is handed to
 * AdLoaderFactory3 only when the source name matches one fixed string, ignoring case. Any other
 * name is logged as an error and the call returns null, so callers must expect a null loader.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 加载器 提供者
 */
public class AdLoaderProvider implements AdLoaderCreator {

    @Override
    public AdLoader createLoader(
            Context context,
            AdRequest request,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener2 adListener,
            ViewState viewState,
            String logTag) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = null;
        // A null request becomes an empty name, so the equalsIgnoreCase check below runs without
        // throwing.
        String keyName = (request != null) ? request.getSourceName() : "";
        // With no config item, adType is -1; it is only logged and plays no part in the choice.
        int adType = (positionConfigItem != null) ? positionConfigItem.getAdType() : -1;
        final String FINAL_TAG = StringCrypto.encrypt("") + logTag + StringCrypto.encrypt("");
        Logger3.info(FINAL_TAG,
                StringCrypto.encrypt("") + keyName
                        + StringCrypto.encrypt("") + adType);
        if (!keyName.equalsIgnoreCase(StringCrypto.encrypt(""))) {
            Logger3.error(FINAL_TAG,
                    StringCrypto.encrypt("") + keyName
                            + StringCrypto.encrypt(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158839207L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        // The factory receives the original logTag rather than FINAL_TAG. It may return null,
        // which is logged as a warning and returned as is.
        adLoader = AdLoaderFactory3.createLoader(context, request, positionConfigItem, adListener, viewState, logTag);
        if (adLoader != null) {
            Logger3.info(FINAL_TAG, StringCrypto.encrypt("") + adLoader.getClass().getSimpleName());
        } else {
            Logger3.warn(FINAL_TAG, StringCrypto.encrypt("") + adType + StringCrypto.encrypt(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839207L) {
            System.out.println(elapsed + "");
        }
        return adLoader;
    }
}
