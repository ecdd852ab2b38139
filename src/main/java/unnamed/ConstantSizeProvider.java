/*
 * Gives Glide's preloader the same width and height pair for every item, position and offset.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.ListPreloader;

public class ConstantSizeProvider<T> implements ListPreloader.PreloadSizeProvider<T> {
    private final int[] size;
    public ConstantSizeProvider(int width, int height) {
        this.size = new int[] {width, height};
    }
    @Nullable
    @Override
    public int[] getPreloadSize(@NonNull T item, int position, int offset) {
        // No copy is made; each call returns the array built in the constructor.
        return this.size;
    }
}
