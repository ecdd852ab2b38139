/*
 * Callback through which an ad error arrives, wrapped in a TimedValue.
 */
package unnamed;

/**
 * 接收广告错误的回调（AppConfig 的 handler 即此类回调）
 */
public interface AdConfigParams {
    void onError(TimedValue error);
}
