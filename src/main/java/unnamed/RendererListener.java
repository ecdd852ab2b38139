/*
 * Callbacks a camera preview renderer makes on its rendering thread: output surface changed with
 * rotation and scale, filter changed, and texture created.
 */
package unnamed;

import android.graphics.SurfaceTexture;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.preview.RendererThread;
import com.otaliastudios.cameraview.filter.Filter;

public interface RendererListener {

    @RendererThread
    void onSurfaceChanged(@NonNull SurfaceTexture output,
                          int rotation,
                          float scaleX,
                          float scaleY);

    @RendererThread
    void onFilterChanged(@NonNull Filter filter);

    @RendererThread
    void onTextureCreated(int textureId);
}
