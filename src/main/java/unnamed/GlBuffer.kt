/*
 * Owns one GL buffer id for the given target, generated on construction unless one is supplied.
 * The two callbacks bind or unbind it, and delete frees it; each call needs a current GL context
 * on the calling thread.
 */
package unnamed

import android.opengl.GLES20
import com.otaliastudios.opengl.core.Egloo.checkGlError

// 缓冲对象封装类
open class GlBuffer(
    val target: Int,      // 缓冲类型 (VBO: GL_ARRAY_BUFFER, EBO: GL_ELEMENT_ARRAY_BUFFER)
    id: Int? = null       // 可选预分配ID
) : AdActionCallback {
    val bufferId: Int

    init {
        if (id == null) {
            val buffers = IntArray(1)
            GLES20.glGenBuffers(1, buffers, 0)
            checkGlError("glGenBuffers")
            bufferId = buffers[0]
        } else {
            // A supplied id is used as is, without glGenBuffers, and delete frees it too.
            bufferId = id
        }
    }

    override fun onSuccess() {
        GLES20.glBindBuffer(target, 0)
    }

    override fun onFailure() {
        GLES20.glBindBuffer(target, bufferId)
    }

    fun delete() {
        GLES20.glDeleteBuffers(1, intArrayOf(bufferId), 0)
    }
}
