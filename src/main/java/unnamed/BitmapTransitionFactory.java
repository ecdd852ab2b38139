/*
 * Adapts a Drawable-based transition factory so it can animate results of any type R by turning
 * each result into a Bitmap wrapped in a BitmapDrawable. build asks the wrapped factory for a
 * Drawable transition with the same data source and first-resource flag, then wraps that
 * transition. When the transition runs, the subclass's toBitmap supplies the bitmap.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public abstract class BitmapTransitionFactory<R> implements ResourceFetcher<R> {
    private final ResourceFetcher<Drawable> drawableFactory;

    public BitmapTransitionFactory(ResourceFetcher<Drawable> drawableCrossFadeFactory) {
        this.drawableFactory = drawableCrossFadeFactory;
    }

    @Override
    public ViewTransition<R> build(DataSource dataSource, boolean isFirstResource) {
        ViewTransition<Drawable> drawableTransition = drawableFactory.build(dataSource, isFirstResource);
        return new DrawableViewTransition(drawableTransition);
    }

    public abstract Bitmap toBitmap(R data);

    public final class DrawableViewTransition implements ViewTransition<R> {
        private final ViewTransition<Drawable> drawableTransition;

        public DrawableViewTransition(ViewTransition<Drawable> drawableTransition) {
            this.drawableTransition = drawableTransition;
        }

        @Override
        public boolean transition(R data, ViewAdapter adapter) {
            Resources resources = adapter.getView().getResources();
            // The target view's Resources are used so the drawable's density matches the view's
            // display.
            BitmapDrawable drawable = new BitmapDrawable(resources, toBitmap(data));
            return drawableTransition.transition(drawable, adapter);
        }
    }
}
