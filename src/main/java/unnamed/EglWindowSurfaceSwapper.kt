/*
 * Adds a readiness check asking eglCore whether it holds eglSurface.
 */
package unnamed

abstract class EglWindowSurfaceSwapper(eglCore: EglContextWrapper, eglSurface: EglSurface) : EglSurfaceBase(eglCore, eglSurface) {
    val isSurfaceReady: Boolean
        get() = eglCore.hasSurface(eglSurface)
}
