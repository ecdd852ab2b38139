package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResourceTransformer<Z, R> {
    /**
     * May return null; both arguments are annotated as never null.
     */
    @Nullable
    Resource<R> transform(@NonNull Resource<Z> toTransform, @NonNull Options options);
}
