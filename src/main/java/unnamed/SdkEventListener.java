/*
 * Callback that receives SdkEvent results through handleResult, on top of BaseCallback.
 */
package unnamed;

public interface SdkEventListener extends BaseCallback {
    void handleResult(SdkEvent sdkEvent);
}
