/*
 * Puts a loaded bitmap into its target and, depending on where the image came from, fades the
 * wrapped view from transparent to opaque over a fixed duration.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class FadeInBitmapDisplayer implements BitmapLoadCallback {
   private final int animationDurationMs;
   private final boolean animateFromNetwork;
   private final boolean animateFromDisc;
   private final boolean animateFromMemory;

   /**
    * Enables the fade for network, disc cache and memory cache loads alike.
    */
   public FadeInBitmapDisplayer(int animationDurationMs) {
      this(animationDurationMs, true, true, true);
   }

   public FadeInBitmapDisplayer(int animationDurationMs, boolean animateFromNetwork, boolean animateFromDisc, boolean animateFromMemory) {
      this.animationDurationMs = animationDurationMs;
      this.animateFromNetwork = animateFromNetwork;
      this.animateFromDisc = animateFromDisc;
      this.animateFromMemory = animateFromMemory;
   }

   @Override
   public void onBitmapLoaded(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
      // The bitmap is set before any animation, so it shows even when no fade applies.
      imageAware.setImageBitmap(bitmap);
      // Each && pair binds before ||, so the fade runs when the source matches a flag that is
      // enabled; any other source gets no animation.
      if (this.animateFromNetwork && loadedFrom == LoadedFrom.NETWORK || this.animateFromDisc && loadedFrom == LoadedFrom.DISC_CACHE || this.animateFromMemory && loadedFrom == LoadedFrom.MEMORY_CACHE) {
         animateView(imageAware.getWrappedView(), this.animationDurationMs);
      }
   }

   public static void animateView(View imageView, int durationMillis) {
      // A target without a wrapped view gets no animation.
      if (imageView != null) {
         AlphaAnimation fadeImage = new AlphaAnimation(0.0F, 1.0F);
         fadeImage.setDuration(durationMillis);
         fadeImage.setInterpolator(new DecelerateInterpolator());
         imageView.startAnimation(fadeImage);
      }
   }
}
