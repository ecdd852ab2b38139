/*
 * Builds an optional named node from a Lottie drawable and one of its layers.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

public interface AnimationFactory {
    @Nullable
    NamedNode createComposition(LottieDrawable drawable, BaseLayer layer);
}
