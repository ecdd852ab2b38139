/*
 * Wraps an EGL context handle built from an optional shared context (none by default) and passes
 * it with integer flags to EglBase, calling release when the object is finalized.
 */
package unnamed

import android.opengl.EGL14
import android.opengl.EGLContext

class EglContextWrapper @JvmOverloads constructor(
    sharedContext: EGLContext? = EGL14.EGL_NO_CONTEXT,
    flags: Int = 0
) : EglBase(EglContextHandle(sharedContext), flags) {
    override fun release() {
        super.release()
    }

    fun finalize() {
        release()
    }

    override fun makeCurrent() {
        super.makeCurrent()
    }

    companion object {
        const val FLAG_SHARED = 0x01
        const val FLAG_RECORDABLE = 0x02
    }
}
