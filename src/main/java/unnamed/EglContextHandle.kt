package unnamed

import android.opengl.EGLContext

/** An EGL context handle, as the functions of EglKt.kt take and give it. */
data class EglContextHandle(
    val handle: EGLContext
)
