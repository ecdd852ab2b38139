package unnamed

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLExt

/** Returns a new [EglDisplay] for the default display. */
fun defaultDisplay(): EglDisplay = EglDisplay(EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY))

/** An [EglContextHandle] that refers to "no context". */
val noContext = EglContextHandle(EGL14.EGL_NO_CONTEXT)

/** An [EglDisplay] that refers to "no display". */
val noDisplay = EglDisplay(EGL14.EGL_NO_DISPLAY)

/** An [EglSurface] that refers to "no surface". */
val noSurface = EglSurface(EGL14.EGL_NO_SURFACE)

/** Indicates a successful EGL call, see [EGL14.EGL_SUCCESS] */
val SUCCESS get() = EGL14.EGL_SUCCESS

/** see [EGL14.EGL_BLUE_SIZE] */
val BLUE_SIZE get() = EGL14.EGL_BLUE_SIZE

/** see [EGL14.EGL_CONTEXT_CLIENT_VERSION] */
val CLIENT_VERSION get() = EGL14.EGL_CONTEXT_CLIENT_VERSION

/** see [EGL14.EGL_DRAW] */
val DRAW get() = EGL14.EGL_DRAW

/** see [EGL14.EGL_GREEN_SIZE] */
val GREEN_SIZE get() = EGL14.EGL_GREEN_SIZE

/** see [EGL14.EGL_HEIGHT] */
val HEIGHT get() = EGL14.EGL_HEIGHT

/** see [EGL14.EGL_NONE] */
val NONE get() = EGL14.EGL_NONE

/** see [EGL14.EGL_PBUFFER_BIT] */
val PBUFFER_BIT get() = EGL14.EGL_PBUFFER_BIT

/** see [EGL14.EGL_READ] */
val READ get() = EGL14.EGL_READ

/** see [EGL14.EGL_RED_SIZE] */
val RED_SIZE get() = EGL14.EGL_RED_SIZE

/** see [EGL14.EGL_RENDERABLE_TYPE] */
val RENDERABLE_TYPE get() = EGL14.EGL_RENDERABLE_TYPE

/** see [EGL14.EGL_SURFACE_TYPE] */
val SURFACE_TYPE get() = EGL14.EGL_SURFACE_TYPE

/** see [EGL14.EGL_WIDTH] */
val WIDTH get() = EGL14.EGL_WIDTH

/** see [EGL14.EGL_WINDOW_BIT] */
val WINDOW_BIT get() = EGL14.EGL_WINDOW_BIT

/** see [EGL14.EGL_ALPHA_SIZE] */
val ALPHA_SIZE get() = EGL14.EGL_ALPHA_SIZE

/** see [EGL14.EGL_OPENGL_ES2_BIT] */
val ES2_BIT get() = EGL14.EGL_OPENGL_ES2_BIT

/** see [EGLExt.EGL_OPENGL_ES3_BIT_KHR] */
val ES3_BIT get() = EGLExt.EGL_OPENGL_ES3_BIT_KHR

/** see [EGL14.eglChooseConfig] */
fun chooseConfig(
    display: EglDisplay,
    attributes: IntArray,
    configs: Array<EglConfig?>,
    maxConfigs: Int,
    numConfigs: IntArray
): Boolean {
    // EGL fills a temporary array of Android EGLConfig objects the same length as configs, and the
    // results are wrapped afterwards. maxConfigs must not exceed configs.size, because tmp is the
    // array EGL writes into.
    val tmp = arrayOfNulls<EGLConfig?>(configs.size)
    // numConfigs[0] receives the match count. All offsets are 0, so every array is used from its
    // start.
    return EGL14.eglChooseConfig(display.handle, attributes, 0, tmp, 0, maxConfigs, numConfigs, 0).also {
        // On failure configs is left as it was, so callers must check the returned flag before
        // reading configs or numConfigs.
        if (it) {
            // Every slot is rewritten, so entries past the match count become null even if they
            // held configs before. For example, configs of size 4 with one match gives configs[0]
            // wrapped and configs[1..3] null.
            tmp.forEachIndexed { index, config ->
                configs[index] = if (config == null) null else EglConfig(config)
            }
        }
    }
}

/** see [EGL14.eglCreateContext] */
fun createContext(
    display: EglDisplay,
    config: EglConfig,
    sharedContext: EglContextHandle,
    attributes: IntArray
): EglContextHandle = EglContextHandle(
    EGL14.eglCreateContext(display.handle, config.native, sharedContext.handle, attributes, 0)
)

/** see [EGL14.eglCreatePbufferSurface] */
fun createPbufferSurface(
    display: EglDisplay,
    config: EglConfig,
    attributes: IntArray
): EglSurface = EglSurface(
    EGL14.eglCreatePbufferSurface(display.handle, config.native, attributes, 0)
)

/** see [EGL14.eglCreateWindowSurface] */
fun createWindowSurface(
    display: EglDisplay,
    config: EglConfig,
    surface: Any,
    attributes: IntArray
): EglSurface = EglSurface(
    EGL14.eglCreateWindowSurface(display.handle, config.native, surface, attributes, 0)
)

/** see [EGL14.eglDestroyContext] */
fun destroyContext(display: EglDisplay, context: EglContextHandle): Boolean =
    EGL14.eglDestroyContext(display.handle, context.handle)

/** see [EGL14.eglDestroySurface] */
fun destroySurface(display: EglDisplay, surface: EglSurface): Boolean =
    EGL14.eglDestroySurface(display.handle, surface.handle)

/** see [EGL14.eglGetError] */
val error get() = EGL14.eglGetError()

/** see [EGL14.eglInitialize] */
fun initialize(
    display: EglDisplay,
    major: IntArray,
    minor: IntArray,
): Boolean = EGL14.eglInitialize(display.handle, major, 0, minor, 0)

/** see [EGL14.eglMakeCurrent] */
fun makeCurrent(
    display: EglDisplay,
    draw: EglSurface,
    read: EglSurface,
    context: EglContextHandle
): Boolean = EGL14.eglMakeCurrent(display.handle, draw.handle, read.handle, context.handle)

/** see [EGLExt.eglPresentationTimeANDROID] */
fun presentationTime(display: EglDisplay, surface: EglSurface, nanoseconds: Long): Boolean =
    EGLExt.eglPresentationTimeANDROID(display.handle, surface.handle, nanoseconds)

/** see [EGL14.eglQuerySurface] */
fun querySurface(display: EglDisplay, surface: EglSurface, attribute: Int,
                 out: IntArray): Boolean =
    EGL14.eglQuerySurface(display.handle, surface.handle, attribute, out, 0)

/** see [EGL14.eglReleaseThread] */
fun releaseThread(): Boolean = EGL14.eglReleaseThread()

/** see [EGL14.eglSwapBuffers] */
fun swapBuffers(display: EglDisplay, surface: EglSurface): Boolean =
    EGL14.eglSwapBuffers(display.handle, surface.handle)

/** see [EGL14.eglTerminate] */
fun terminate(display: EglDisplay): Boolean = EGL14.eglTerminate(display.handle)

/** see [EGL14.eglGetCurrentContext] */
fun currentContext() = EglContextHandle(EGL14.eglGetCurrentContext())

/** see [EGL14.eglGetCurrentDisplay] */
fun currentDisplay() = EglDisplay(EGL14.eglGetCurrentDisplay())

/** see [EGL14.eglGetCurrentSurface] */
fun currentSurface(which: Int) = EglSurface(EGL14.eglGetCurrentSurface(which))
