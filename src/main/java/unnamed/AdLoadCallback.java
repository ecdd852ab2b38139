/*
 * Bridges a position-config load to an AdLoadCallbackAdapter. onLoaded takes the first ad config's
 * id and hands it to onSuccess on the main thread. onError and an empty config are logged and
 * routed through notifyCallback instead. pageId and logPrefix only tag the logs, while an adId set
 * through setAdId turns a later failure into a success carrying that id.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public final class AdLoadCallback implements AdCallback {
    private final String logPrefix;
    private String pageId;
    private final AdLoadCallbackAdapter callback;
    private String adId;

    public AdLoadCallback(String logPrefix, AdLoadCallbackAdapter callback) {
        this.logPrefix = logPrefix;
        this.callback = callback;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    @Override
    public void onLoaded(PositionConfigBean config) {
        // A null config, a null ad list and an empty ad list all count as failure, reported with
        // code -1.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().isEmpty()) {
            Logger3.error(pageId, logPrefix + StringCrypto.decrypt(""));
            notifyCallback(-1, StringCrypto.decrypt(""));
            return;
        }
        Logger3.debug(pageId, logPrefix + StringCrypto.decrypt(""));
        // Only the first entry is read, and this local adId is separate from the field set by
        // setAdId.
        String adId = config.getAdConfig().get(0).getAdId();
        if (null != callback) {
            ThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(adId);
                }
            });
        }
    }

    @Override
    public void onError(int code, String msg) {
        Logger3.error(pageId, logPrefix + msg);
        // Status 3 is reported with empty middle fields before the adapter is notified.
        StatisticsReporter.getInstance(SdkManager.getApplication()).reportAdStatus(3, logPrefix, "", "", msg);
        notifyCallback(code, msg);
    }

    private void notifyCallback(int code, String msg) {
        if (null == callback) {
            return;
        }
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A null or empty adId field passes the error through; otherwise the stored id is
                // delivered as a success, even on the error path.
                if (TextUtils.isEmpty(adId)) {
                    callback.onError(code, msg);
                } else {
                    callback.onSuccess(adId);
                }
            }
        });
    }

    /**
     * Subclasses receive results through onSuccess and may override onError; onLoaded is final and
     * empty, so only the outer class reads the config.
     */
    public static abstract class AdLoadCallbackAdapter implements AdCallback {

        // 子类不能直接使用{@link AdCallback#onLoaded}
        @Deprecated
        @Override
        public final void onLoaded(PositionConfigBean config) {
        }

        /**
         * 加载成功回调
         *
         * @param adId 广告实例ID
         */
        public abstract void onSuccess(String adId);

        @Override
        public void onError(int code, String msg) {
        }
    }
}
