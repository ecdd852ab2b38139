/*
 * Draws a regular polygon as a GL triangle fan. The fan starts at a center vertex, walks the
 * perimeter and repeats the first perimeter point to close the shape. Changing the center, radius
 * or rotation rebuilds the vertex buffer and bumps the generation. Changing the center or the
 * viewport also redoes the aspect-correcting model transform, so the shape keeps its proportions
 * on non-square viewports.
 */
package unnamed

import android.graphics.PointF
import android.opengl.GLES20
import com.otaliastudios.opengl.core.Egloo
import com.otaliastudios.opengl.types.floatBuffer
import java.nio.Buffer
import kotlin.math.cos
import kotlin.math.sin

/**
 * This class represents a 2D object of regular polygon shape.
 */
open class RegularPolygon(private val sides: Int) : GeometryBounds() {

    init {
        require(sides >= 3) { "Polygon should have at least 3 sides." }
    }

    /**
     * The buffer holds sides + 2 vertices: one center, one per side, and the repeated first
     * perimeter point. For example, sides = 6 gives 8 vertices.
     */
    override var vertexBuffer = floatBuffer((sides + 2) * coordsPerVertex)

    /** The center of the shape. */
    var center: PointF
        get() = PointF(centerX, centerY)
        set(value) {
            // Assigning center runs the centerX and then the centerY setter, so vertices are
            // rebuilt twice.
            centerX = value.x
            centerY = value.y
        }

    var centerX = 0f
        set(value) {
            field = value
            rebuildVertices()
            // The offsets in the aspect transform scale with the center, so moving the center
            // needs the transform redone.
            updateAspectTransform()
        }

    var centerY = 0f
        set(value) {
            field = value
            rebuildVertices()
            updateAspectTransform()
        }

    /** The radius of the shape. */
    var radius = 1f
        set(value) {
            field = value
            rebuildVertices()
        }

    /** Rotation amount of the shape. */
    var rotation = 0f
        set(value) {
            // Kotlin's % keeps the sign, so 450 becomes 90 while -30 stays -30.
            field = value % 360
            rebuildVertices()
        }

    private var offsetX = 0f
    private var offsetY = 0f
    private var scaleX = 1f
    private var scaleY = 1f

    /**
     * This block runs after the property initializers above, so radius, rotation and the buffer
     * are set before the first rebuild.
     */
    init {
        rebuildVertices()
    }

    /**
     * Reverses the previous scale and offset before computing new ones, so repeated calls do not
     * stack. With a 1000x500 viewport, scaleX becomes 0.5, scaleY 1, and offsetX is centerX * 0.5.
     */
    private fun updateAspectTransform() {
        modelMatrix.apply {
            scale(1 / scaleX, 1 / scaleY)
            translate(-offsetX, -offsetY)
        }

        when {
            viewportWidth > viewportHeight -> {
                scaleX = viewportHeight.toFloat() / viewportWidth
                scaleY = 1f
                offsetX = centerX * (1 - scaleX)
                offsetY = 0f
            }
            viewportWidth < viewportHeight -> {
                scaleX = 1f
                scaleY = viewportWidth.toFloat() / viewportHeight
                offsetX = 0f
                offsetY = centerY * (1 - scaleY)
            }
            else -> {
                scaleX = 1f
                scaleY = 1f
                offsetX = 0f
                offsetY = 0f
            }
        }
        modelMatrix.apply {
            translate(offsetX, offsetY)
            scale(scaleX, scaleY)
        }
    }

    private fun rebuildVertices() {
        vertexBuffer.apply {
            (this as Buffer).clear()
            put(centerX) // Center vertex
            put(centerY)

            // Degrees to radians
            var currentAngle = rotation * 0.017453292f
            val angleStep = (2 * Math.PI).toFloat() / sides

            for (i in 0 until sides) {
                put(centerX + radius * cos(currentAngle)) // Perimeter vertex
                put(centerY + radius * sin(currentAngle))
                currentAngle += angleStep
            }
            // Absolute gets at indices 2 and 3 read the first perimeter vertex, because the center
            // takes indices 0 and 1.
            put(get(2)) // Repeat the first perimeter vertex
            put(get(3))

            (this as Buffer).flip()
        }
        // The generation counter tells users of amount that the vertex data changed.
        bumpGeneration()
    }

    override fun onViewportSizeChanged() {
        super.onViewportSizeChanged()

        updateAspectTransform()
    }

    override fun draw() {
        // After flip, the limit covers only the written floats, so vertexCount is sides + 2.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, vertexCount)
        Egloo.checkGlError("glDrawArrays")
    }
}
