package unnamed

import android.graphics.RectF
import kotlin.math.max
import kotlin.math.min

/**
 * Geometry with bounds.
 */
abstract class GeometryBounds : BaseDrawable() {
    /**
     * Number of components per vertex (=2).
     */
    private val _xC = 2


    override val coordsPerVertex: Int
        get() = _xC

    /**
     * Compute the extremes of the 2D geometry.
     *
     * @param rect Reusable [RectF]. Updated values: left (minX), right (maxX), top (maxY), bottom (minY).
     */
    fun fillBounds(rect: RectF) {
        var minX = Float.MAX_VALUE
        var maxX = -Float.MAX_VALUE
        var maxY = -Float.MAX_VALUE
        var minY = Float.MAX_VALUE
        var x = 0
        while (vertexBuffer.hasRemaining()) {
            val `val` = vertexBuffer.get()
            if (x % 2 == 0) {
                minX = min(minX, `val`)
                maxX = max(maxX, `val`)
            } else {
                maxY = max(maxY, `val`)
                minY = min(minY, `val`)
            }
            x++
        }
        vertexBuffer.rewind()

        rect[minX, maxY, maxX] = minY
    }
}
