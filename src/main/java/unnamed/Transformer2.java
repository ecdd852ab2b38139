package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Creates {@link ModelLoader ModelLoaders} from an {@link MultiModelLoaderFactory}.
 *
 * @param <T> first type parameter of the created loader
 * @param <Y> second type parameter of the created loader
 */
public interface Transformer2<T, Y> {
  /**
   * Declares no arguments or result; its effect rests on the implementation.
   */
  void reset();

  /**
   * Must not return null, and input must not be null.
   */
  @NonNull
  ModelLoader<T, Y> convert(@NonNull MultiModelLoaderFactory input);
}
