/*
 * Both entry points forward to HttpRequestFactory.create with the given context; with and
 * getInstance differ only in name, and the class cannot be instantiated.
 */
package unnamed;

import android.content.Context;

/**
 * Starts one of the SDK's JSON requests (the request factory's builder).
 */
public final class ObservableBuilder {
    private ObservableBuilder() {
    }

    public static HttpRequestFactory.HttpRequestBuilder with(Context context) {
        return HttpRequestFactory.create(context);
    }

    public static HttpRequestFactory.HttpRequestBuilder getInstance(Context context) {
        return HttpRequestFactory.create(context);
    }
}
