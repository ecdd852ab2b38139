/*
 * Listener for ad state changes: success with a unit id, finish, error and cancel.
 */
package unnamed;

/**
 * 广告状态变更监听.
 */
public interface AdStateListener extends BaseAdListener {
    void onSuccess(String adUnitId);

    /**
     * 广告状态结束.
     */
    void onFinish();

    /**
     * 加载出错.
     */
    void onError(String errorMsg);

    void onCancel();
}
