/*
 * Callback that receives a surface's width, height and rotation together in one call.
 */
package unnamed;

public interface DimensionCallback {
    void onDimensionsChanged(int surfaceWidth, int surfaceHeight, int rotation);
}
