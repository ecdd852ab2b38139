/*
 * Two static checks with no state. One logs the config as JSON only when both the debug setup and
 * the logger allow it; the other guards against a null loader before asking it.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

/** Checks of the SDK's remote config. */
public final class AdCheck {

    /** In a debug setup, writes the config the server sent to the log, so a wrong one shows there. */
    public static void checkConfig(AdConfig config) {
        // Serializing happens only inside this check, so other runs never pay for it.
        if (SdkManager.isDebugConfig() && Logger3.isLoggable()) {
            Logger3.debug(null, JSON.toJSONString(config));
        }
    }

    /** A loader whose shows are counted against its ad's show cap (see AdLoaderHelper.prepareLoader). */
    public static boolean isRequired(com.yao.guang.adcore.ad.loader.AdLoader loader) {
        return loader != null && loader.isRecordShowCount();
    }
}
