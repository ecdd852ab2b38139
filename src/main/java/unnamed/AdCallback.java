/*
 * The defaults chain onSuccess through onAdRequest and onConfigLoaded to onLoaded, and onFail
 * through reportError and onFailed to onError. An implementation overrides whichever name it uses.
 * Overriding a middle step stops the chain there.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置的加载回调：配置到达或失败。
 * 各实现用的是同义的不同名字，默认沿一个方向转交到 onLoaded / onError。
 */
public interface AdCallback {

    default void onLoaded(PositionConfigBean config) {
    }

    default void onConfigLoaded(PositionConfigBean config) {
        onLoaded(config);
    }

    default void onAdRequest(PositionConfigBean config) {
        onConfigLoaded(config);
    }

    default void onError(int code, String message) {
    }

    default void onFailed(int code, String message) {
        onError(code, message);
    }

    default void reportError(int code, String message) {
        onFailed(code, message);
    }

    default void onSuccess(PositionConfigBean config) {
        onAdRequest(config);
    }

    default void onFail(int code, String message) {
        reportError(code, message);
    }
}
