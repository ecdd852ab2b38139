package unnamed

/**
 * An EGL surface for off-screen rendering.
 */
open class OffscreenEglSurface(eglCore: EglContextWrapper, width: Int, height: Int) :
    EglSurfaceBase(eglCore, eglCore.createOffscreenSurface(width, height)) {

    init {
        setWidth(width)
        setHeight(height)
    }
}
