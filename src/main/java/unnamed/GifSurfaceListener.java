/*
 * Draws the placeholder once onto a texture surface as soon as it becomes available, using a
 * short-lived Surface wrapper; size changes and frame updates are ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import pl.droidsonroids.gif.GifTextureView;

/**
 * 表面可用时，在其上绘制一次占位内容。
 */
public class GifSurfaceListener implements TextureView.SurfaceTextureListener {
    private final GifTextureView.PlaceholderDrawListener frameDrawer;

    public GifSurfaceListener(GifTextureView.PlaceholderDrawListener frameDrawer) {
        this.frameDrawer = frameDrawer;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Surface surfaceObj = new Surface(surface);
        // A null dirty rect locks the whole surface for drawing.
        Canvas canvas = surfaceObj.lockCanvas(null);
        frameDrawer.onDrawPlaceholder(canvas);
        surfaceObj.unlockCanvasAndPost(canvas);
        // Releases only the wrapper Surface, not the underlying SurfaceTexture.
        surfaceObj.release();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false leaves releasing the SurfaceTexture to the caller rather than the view.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
