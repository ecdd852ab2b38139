/*
 * Shows an ad through an AdLoader only when that loader reports it is ready, picking a fallback
 * loader first and logging each outcome under one shared tag. Both methods follow the same order:
 * log on entry, return early when the main loader is null, choose the fallback, check isReady,
 * then either show or only log. showAd passes its fallback to showWithFallback and defaults it to
 * the main loader. showAdWithFallback passes it to showWithBackup and prefers the back loader over
 * the fill loader.
 */
package unnamed;

import android.util.Log;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告展示助手类
 * 检查广告是否就绪后展示广告，并输出日志
 */
public class AdShowHelper {
    // 日志 TAG
    private static final String logTag = StringCrypto.encrypt("");
    private static final String reportTag = StringCrypto.encrypt("");


    /**
     * 展示广告，广告未就绪时只输出日志
     *
     * @param adLoader 待展示的广告加载器
     * @param fillLoader （可选）传给展示方法的广告加载器，为空时使用主广告
     */
    public static void showAd(AdLoader adLoader, AdLoader fillLoader) {
        final long startTime = System.currentTimeMillis();
        String logContent = StringCrypto.encrypt("");
        Logger3.infoIfLoggable(logTag, logContent, Log.VERBOSE);
        // A null main loader ends the call before any fallback is chosen, so nothing is shown and
        // fillLoader is ignored.
        if (adLoader == null) {
            long endTime2 = System.currentTimeMillis();
            long spend2 = endTime2 - startTime;
            if (spend2 > 1755158827553L) System.out.println(spend2 + "");
            return;
        }

        // 如果填充广告为空，则使用主广告作为填充
        AdLoader fillForShow = fillLoader;
        // Falling back to the main loader means showWithFallback never gets null from here; for
        // example showAd(a, null) calls a.showWithFallback(a).
        if (fillForShow == null) {
            fillForShow = adLoader;
        }

        // 检查主广告是否已就绪
        if (adLoader.isReady()) {
            // 展示广告（主广告+指定填充广告）
            adLoader.showWithFallback(fillForShow);
            Logger3.info(logTag, StringCrypto.encrypt(""));
        } else {
            // When the loader is not ready, nothing is shown and the fallback goes unused; only a
            // verbose log is written.
            logContent = StringCrypto.encrypt("");
            Logger3.infoIfLoggable(logTag, logContent, Log.VERBOSE);
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        // The elapsed time is printed only when it exceeds a fixed threshold.
        if (cost > 1755158827553L) System.out.println(cost + "");
    }

    /**
     * 展示广告（支持主广告、填充广告和返回广告），广告未就绪时只输出日志
     *
     * @param adLoader   待展示的主广告
     * @param fillLoader 待展示的填充广告
     * @param backLoader 待展示的返回广告，不为空时代替填充广告
     */
    public static void showAdWithFallback(AdLoader adLoader, AdLoader fillLoader, AdLoader backLoader) {
        final long startTime2 = System.currentTimeMillis();
        String logContent2 = StringCrypto.encrypt("");
        Logger3.infoIfLoggable(logTag, logContent2, Log.VERBOSE);
        if (adLoader == null) {
            // Unlike showAd, a null main loader is also logged at info level, without the verbose
            // check.
            Logger3.info(logTag, StringCrypto.encrypt(""));
            long endTime3 = System.currentTimeMillis();
            long cost3 = endTime3 - startTime2;
            if (cost3 > 1755158827553L) System.out.println(cost3 + "");
            return;
        }

        // 确定填充广告（返回广告优先于填充广告）
        AdLoader chosenFill = fillLoader;
        // There is no default to the main loader here, so chosenFill stays null when both
        // fillLoader and backLoader are null; (a, f, null) passes f, and (a, f, b) passes b.
        if (backLoader != null) {
            chosenFill = backLoader;
        }

        // 检查主广告是否就绪
        if (adLoader.isReady()) {
            // 展示广告（主广告+填充广告）
            adLoader.showWithBackup(chosenFill);
            // Name, position and status are read after showWithBackup returns, so the log reflects
            // the loader's state after the show.
            Logger3.info(logTag, StringCrypto.encrypt("") + adLoader.getName() +
                    StringCrypto.encrypt("") + adLoader.getPosition()
                    + StringCrypto.encrypt("") + adLoader.getStatus()
                    + StringCrypto.encrypt(""));
        } else {
            // The same three fields are logged when the loader is not ready, but only if verbose
            // logging is enabled.
            logContent2 = StringCrypto.encrypt("") + adLoader.getName() +
                    StringCrypto.encrypt("") + adLoader.getPosition()
                    + StringCrypto.encrypt("") + adLoader.getStatus()
                    + StringCrypto.encrypt("");
            Logger3.infoIfLoggable(logTag, logContent2, Log.VERBOSE);
        }

        long endTime3 = System.currentTimeMillis();
        long elapsed3 = endTime3 - startTime2;
        if (elapsed3 > 1755158827553L) System.out.println(elapsed3 + "");
    }
}
