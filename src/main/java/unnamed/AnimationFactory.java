package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public interface AnimationFactory {
    /**
     * The result may be null, so callers must check it before use.
     */
    @Nullable
    AnimationContent createComposition(LottieDrawable drawable, Ou30078Oou3007u3007OOhqhbf layer);
}
