package unnamed

import android.opengl.EGLSurface

/** An EGL surface handle, as the functions of EglKt.kt take and give it. */
data class EglSurface(
    val handle: EGLSurface
)
