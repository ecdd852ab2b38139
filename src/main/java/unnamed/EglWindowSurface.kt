package unnamed

open class EglWindowSurface(
        var eglCore: EglContextWrapper,
        var eglSurface: EglSurface) {

    var width = -1
        get() = if (field < 0) eglCore.querySurface(eglSurface, EglConstants.widthAttribute()) else field

    var height = -1
        get() = if (field < 0) eglCore.querySurface(eglSurface, EglConstants.heightAttribute()) else field

    /**
     * Makes our EGL context current with this surface.
     */
    fun makeCurrent() {
        eglCore.makeCurrent(eglSurface)
    }

    fun swapBuffers() {
        eglCore.makeCurrentInternal()
    }

    /**
     * Sends the presentation time stamp for this surface.
     *
     * @param nsecs Timestamp, in nanoseconds.
     */
    fun setPresentationTime(nsecs: Long) {
        eglCore.setPresentationTime(eglSurface, nsecs)
    }

    val isCurrent: Boolean
        get() = eglCore.isCurrent(eglSurface)

    open fun release() {
        eglCore.destroySurface(eglSurface)
        eglSurface = EglConstants.noSurface()
        width = -1
        height = -1
    }

}
