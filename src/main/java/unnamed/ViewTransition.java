/*
 * Contract for animating a new value into a view. ViewAdapter exposes the view and its current
 * drawable, which may be null.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

public interface ViewTransition<R> {

    boolean transition(R data, ViewAdapter adapter);

    interface ViewAdapter {
        View getView();

        void setDrawable(Drawable drawable);

        @Nullable
        Drawable getDrawable();
    }
}
