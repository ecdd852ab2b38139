/*
 * Builds a RequestKey by passing all eight request parameters straight to its constructor in the
 * same order. The factory has no fields, so calls are independent and share no state.
 */
package unnamed;

import java.util.Map;

/**
 * Creates {@link RequestKey} instances from the given request parameters.
 */
public class RequestFactory {

    public RequestKey createRequest(
            Object model,
            CacheKey signature,
            int width,
            int height,
            Map<Class<?>, Transformation<?>> transformations,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            Options options) {
        return new RequestKey(model, signature, width, height, transformations, resourceClass, transcodeClass, options);
    }
}
