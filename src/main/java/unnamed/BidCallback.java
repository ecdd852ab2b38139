/*
 * The two-argument onFail defaults to dropping the code and calling the message-only form.
 */
package unnamed;

/**
 * Told the result of an ad SDK request: the value on success, the message on failure.
 */
public interface BidCallback<T> {
    void onSuccess(T t);

    void onFail(String msg);

    default void onFail(int code, String msg) {
        onFail(msg);
    }
}
