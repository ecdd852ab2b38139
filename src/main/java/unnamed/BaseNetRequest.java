/*
 * A self-typed base: T is the concrete request class itself and U is its result type. The builder
 * is passed straight to ApiRequest.
 */
package unnamed;

/**
 * Base of the SDK's requests sent over {@link HttpClient}: the common request fields of
 * {@link ApiRequest}.
 */
public abstract class BaseNetRequest<T extends BaseNetRequest<T, U>, U> extends ApiRequest<T, U> {
    public BaseNetRequest(ApiRequest.Builder<T, U> builder) {
        super(builder);
    }
}
