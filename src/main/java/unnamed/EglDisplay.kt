package unnamed

import android.opengl.EGLDisplay

/** An EGL display handle, as the functions of EglKt.kt take and give it. */
data class EglDisplay(
    val handle: EGLDisplay
)
