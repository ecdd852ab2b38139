package unnamed

import com.otaliastudios.opengl.core.Egloo
import com.otaliastudios.opengl.core.GlViewportAware
import java.nio.FloatBuffer

/**
 * Base class for drawable objects backed by a vertex buffer.
 */
abstract class BaseDrawable : GlViewportAware() {

    private var generation = 0

    /** Model matrix of the drawable. */
    val modelMatrix: FloatArray =
        Egloo.IDENTITY_MATRIX.clone()

    /**
     * Buffer of vertex coordinates.
     */
     abstract var vertexBuffer: FloatBuffer


    abstract val coordsPerVertex: Int

    /**
     * Number of vertices available in the vertex buffer.
     */
    open val vertexCount: Int
        get() = vertexBuffer.limit() / coordsPerVertex

    abstract fun draw()

    /** Bytes per vertex, at 4 bytes per float. */
    open val strideBytes: Int
        get() = coordsPerVertex * 4

    open fun resetBuffer() {
        vertexBuffer.disposeIfDisposable()
    }

    val amount: Int
        get() = generation


    fun bumpGeneration() {
        generation++
    }

}
