/*
 * Turns a Glide resource of type Z into one of type R, possibly returning null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformer<Z, R> {
    @Nullable
    Resource<R> transform(@NonNull Resource<Z> toTransform, @NonNull Options options);
}
