/*
 * A check interface whose answer comes back through Callback.onResult rather than as a return
 * value of dispatchResult.
 */
package unnamed;

/**
 * A service the app may give the SDK (AdInitConfig.getRewardAdService) that judges a user check's answer
 * before the SDK applies it; it answers through the callback.
 */
public interface AdContext {
    void dispatchResult(CheckResult result, Callback callback);

    interface Callback {
        void onResult(boolean ok);
    }
}
