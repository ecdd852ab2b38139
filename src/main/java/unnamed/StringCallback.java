/*
 * Callback through which a single String result is delivered.
 */
package unnamed;

/**
 * 回调接口
 */
public interface StringCallback {

    void onResult(String msg);
}
