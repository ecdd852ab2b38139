package unnamed;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.FixedSizeDrawable;

/**
 * Shows a resource as a {@link Drawable} in an {@link ImageView}, resized to the
 * view's layout size when that size is known.
 *
 * @param <T> The type of resource to wrap in a {@link Drawable}.
 */
public abstract class DrawableImageTarget<T> extends ImageViewTarget<T> {
  public DrawableImageTarget(ImageView view) {
    super(view);
  }

  /**
   * A null resource goes to toDrawable unchanged.
   */
  @Override
  public void setResource(@Nullable T resource) {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    Drawable drawable = toDrawable(resource);

    // Only positive sizes are used. MATCH_PARENT and WRAP_CONTENT are negative, so with those the
    // drawable is shown without resizing.
    if (layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) {
      drawable = new FixedSizeDrawable(drawable, layoutParams.width, layoutParams.height);
    }

    view.setImageDrawable(drawable);
  }

  public abstract Drawable toDrawable(T resource);

  @Deprecated
  public DrawableImageTarget(ImageView view, boolean waitForLayout) {
    super(view, waitForLayout);
  }
}
