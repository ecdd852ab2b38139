/*
 * Adapts an already-decoded Drawable into a Resource without transforming it: handles accepts
 * every source, and decode ignores the requested width, height and options.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrawableDecoder
        implements ResourceDecoder<Drawable, Drawable>{

    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull Drawable source, int width, int height, @NonNull Options options) {
        return DrawableResource.of(source);
    }

    @Override
    public boolean handles(@NonNull Drawable source, @NonNull Options options) {
        return true;
    }
}
