/*
 * A ResourceTransformer that does nothing, with one stateless instance shared by every type
 * argument. Casting that instance to the caller's Z works because transform never reads or builds
 * a Z and only returns the resource it was given.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/** The {@link ResourceTransformer} for a resource that already has the wanted type: hands it back unchanged. */
public final class IdentityTranscoder<Z> implements ResourceTransformer<Z, Z> {
    private static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

    @SuppressWarnings("unchecked")
    public static <Z> ResourceTransformer<Z, Z> getInstance() {
        return (ResourceTransformer<Z, Z>) INSTANCE;
    }

    @Override
    public Resource<Z> transform(@NonNull Resource<Z> toTransform, @NonNull Options options) {
        return toTransform;
    }
}
