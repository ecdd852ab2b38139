/*
 * Declares hooks for an ad shown alongside a login dialog: request, a result with success and
 * timeout flags, error, click, readiness, loaded and closed.
 */
package unnamed;

/**
 * 广告加载回调接口
 */
public interface AdCallback2 {
    void onAdRequest(LoginDialogView view, String adCode, String accountId, LoginCallback callback);

    void onAdResult(boolean success, boolean timeout, LoginCallback callback);

    void onAdError(LoginDialogView view, String adCode, String accountId);

    void onAdClick(ExitAction action);

    boolean isAdReady();

    void onAdLoaded(LoginCallback callback);

    void onAdClosed(LoginCallback callback);
}
