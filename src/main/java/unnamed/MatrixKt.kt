/*
 * Extensions on FloatArray that wrap android.opengl.Matrix for 4x4 matrices. Each one checks the
 * size, changes the receiver in place and returns it, so calls chain, e.g.
 * m.translateZ(-3f).rotateY(45f). The axis-specific helpers only fill in the other axes with
 * neutral values: 0 for translation, 1 for scale.
 */
package unnamed

import android.opengl.Matrix

/**
 * Every public helper reaches this check, directly or through translate, scale, rotate or invert,
 * so a wrong-sized array throws before Matrix is called.
 */
private fun FloatArray.requireMatrix16() {
    if(size != 16) throw RuntimeException("Need a 16 values matrix.")
}



fun FloatArray.scaleY(scale: Float): FloatArray {
    return this.scale(1f, scale, 1f)
}

fun FloatArray.rotateY(angle: Float): FloatArray {
    return rotate(angle, 0f, 1f, 0f)
}

fun FloatArray.translate(x: Float = 0f, y: Float = 0f, z: Float = 0f): FloatArray {
    requireMatrix16()
    Matrix.translateM(this, 0, x, y, z)
    return this
}

fun FloatArray.translateY(translation: Float): FloatArray {
    return translate(0f, translation, 0f)
}

fun FloatArray.translateZ(translation: Float): FloatArray {
    return translate(0f, 0f, translation)
}

fun FloatArray.translateX(translation: Float): FloatArray {
    return translate(translation, 0f, 0f)
}

fun FloatArray.scaleZ(scale: Float): FloatArray {
    return this.scale(1f, 1f, scale)
}

fun FloatArray.scaleX(scale: Float): FloatArray {
    return this.scale(scale, 1f, 1f)
}

/**
 * Passes the receiver as both source and destination, so the original matrix is overwritten by its
 * inverse.
 */
fun FloatArray.invert(): FloatArray {
    requireMatrix16()
    Matrix.invertM(this, 0, this, 0)
    return this
}

fun FloatArray.rotateZ(angle: Float): FloatArray {
    return rotate(angle, 0f, 0f, 1f)
}

/**
 * Same as invert, under another name.
 */
fun FloatArray.inverse(): FloatArray {
    return this.invert()
}

/**
 * The angle is in degrees, as rotateM expects, and (x, y, z) is the rotation axis.
 */
fun FloatArray.rotate(angle: Float, x: Float, y: Float, z: Float): FloatArray {
    requireMatrix16()
    Matrix.rotateM(this, 0, angle, x, y, z)
    return this
}

fun FloatArray.rotateX(angle: Float): FloatArray {
    return rotate(angle, 1f, 0f, 0f)
}

fun FloatArray.scale(x: Float = 1f, y: Float = 1f, z: Float = 1f): FloatArray {
    requireMatrix16()
    Matrix.scaleM(this, 0, x, y, z)
    return this
}
