/*
 * Wraps Android's GLES20 and GLES30 calls in top-level functions and exposes GL enum values
 * through getters. Most wrappers forward their Int arguments unchanged. The gen and delete helpers
 * take a UIntArray, copy it to an IntArray through applyToIntArray, let GL work on that copy, then
 * write the first count entries back. Most enum constants are kept as UInt, so callers convert
 * them with toInt() before passing them to the Int-taking wrappers. Every call needs a current GL
 * context on the calling thread, as GLES requires.
 */
package unnamed

import android.opengl.GLES20
import android.opengl.GLES30
import android.os.Build
import androidx.annotation.RequiresApi
import java.nio.Buffer
import java.nio.FloatBuffer

/**
 * Kept as Int so it can go straight to getIntegerv. The viewport query fills four ints, so the
 * array passed there must hold at least four.
 */
private val viewport = 0x0BA2 // 2978

/**
 * Int forms of GL true and false, for comparing against result[0] after a status query through
 * getShaderiv or getProgramiv.
 */
private val trueValue = 1
private val falseValue = 0

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
private val shaderStorageBuffer = 0x90D2.toUInt()
/**
 * Every UInt value here is below Int.MAX_VALUE, so toInt() converts it without loss before it goes
 * to the Int-taking wrappers.
 */
private val unsignedByte = 0x1401.toUInt()
private val floatType = 0x1406.toUInt()
private val rgba = 0x1908.toUInt()
private val triangles = 0x0004.toUInt()
private val triangleFan = 0x0006.toUInt()
private val triangleStrip = 0x0005.toUInt()
private val texture0 = 0x84C0.toUInt()
private val textureExternalOes = 0x8D65.toUInt()
private val textureMinFilter = 0x2801.toUInt()
private val textureMagFilter = 0x2800.toUInt()
private val textureWrapS = 0x2802.toUInt()
private val textureWrapT = 0x2803.toUInt()
/**
 * A plain Int, like viewport, so it can go straight to texParameteri as the value argument.
 */
private val clampToEdge = 0x812F // GLES20.GL_CLAMP_TO_EDGE
/**
 * Converted to Float to match texParameterf, which takes a float value even for enum filter modes.
 */
private val nearest = GLES20.GL_NEAREST.toFloat()
private val linear = GLES20.GL_LINEAR.toFloat()
private val framebuffer = 0x8D40.toUInt()
private val framebufferComplete = 0x8CD5.toUInt()
private val colorAttachment0 = 0x8CE0.toUInt()
private val compileStatus = 0x8B81.toUInt()
private val linkStatus = 0x8B82.toUInt()
private val vertexShader = 0x8B31.toUInt()
private val fragmentShader = 0x8B30.toUInt()

fun texImage2D(
    target: Int,
    level: Int,
    internalFormat: Int,
    width: Int,
    height: Int,
    border: Int,
    format: Int,
    type: Int,
    pixels: Buffer?
) {
    // A null pixels buffer allocates width by height storage with undefined contents and uploads
    // nothing.
    GLES20.glTexImage2D(
        target,
        level,
        internalFormat,
        width,
        height,
        border,
        format,
        type,
        pixels
    )
}

// Runs block on an IntArray copy of source, then copies count entries from pos back into source
private inline fun <T> applyToIntArray(
    source: UIntArray,
    pos: Int = 0,
    count: Int = source.size,
    block: (IntArray) -> T
): T {
    // Every element is converted, not only the pos..count range. UInt values above Int.MAX_VALUE
    // wrap to negatives and convert back exactly, e.g. 4294967295u becomes -1 and returns as
    // 4294967295u.
    val converted = IntArray(source.size) { source[it].toInt() }
    val result = block(converted)

    // Entries outside pos until pos + count keep their old values even if block changed them. A
    // pos + count greater than source.size throws IndexOutOfBoundsException.
    for (i in pos until pos + count) {
        source[i] = converted[i].toUInt()
    }

    return result
}

/**
 * indices is read from its current position, and type must match the element size stored in it.
 */
fun drawElements(mode: Int, count: Int, type: Int, indices: Buffer) {
    GLES20.glDrawElements(mode, count, type, indices)
}

fun disableVertexAttribArray(array: Int) {
    GLES20.glDisableVertexAttribArray(array)
}

fun bindBuffer(target: Int, id: Int) {
    GLES20.glBindBuffer(target, id)
}

fun vertexAttribPointer(
    index: Int,
    size: Int,
    type: Int,
    normalized: Boolean,
    stride: Int,
    pointer: Buffer
) {
    // GL reads vertex data from pointer starting at its position. A stride of 0 means tightly
    // packed data, e.g. size 2 with floats advances 8 bytes per vertex.
    GLES20.glVertexAttribPointer(index, size, type, normalized, stride, pointer)
}

fun enableVertexAttribArray(array: Int) {
    GLES20.glEnableVertexAttribArray(array)
}

/**
 * Returns 0u when no error is pending. GL keeps error flags until they are read, so one call may
 * not clear them all.
 */
fun getGlError(): UInt {
    return GLES20.glGetError().toUInt()
}

fun bindFramebuffer(target: Int, framebuffer: Int) {
    GLES20.glBindFramebuffer(target, framebuffer)
}

fun uniform4fvArray(location: Int, count: Int, value: FloatArray) {
    // Offset 0 reads count * 4 floats from the start of value, e.g. count 3 needs at least 12
    // floats.
    GLES20.glUniform4fv(location, count, value, 0)
}

fun uniform4fvBuffer(location: Int, count: Int, value: java.nio.FloatBuffer) {
    // This variant reads from the buffer's current position rather than index 0.
    GLES20.glUniform4fv(location, count, value)
}

fun uniformMatrix4fvBuffer(
    location: Int,
    count: Int,
    transpose: Boolean,
    value: FloatBuffer
) {
    // Reads count * 16 floats. OpenGL ES 2.0 requires transpose to be false and reports an invalid
    // value error otherwise.
    GLES20.glUniformMatrix4fv(location, count, transpose, value)
}

fun genBuffers(count: Int, array: UIntArray) {
    // Convert the UIntArray to IntArray
    val intArray = applyToIntArray(array) {
        // Returning the copy hands the GL call a writable IntArray. The copy-back inside
        // applyToIntArray has already run, so the names GL writes reach array only through the
        // loop below.
        it
    }

    // Call the original OpenGL method with the converted IntArray
    GLES20.glGenBuffers(count, intArray, 0)

    // Copy the values back into the UIntArray
    for (i in 0 until count) {
        // The loop throws IndexOutOfBoundsException if array is shorter than count.
        array[i] = intArray[i].toUInt()
    }
}


fun useProgram(program: Int) {
    GLES20.glUseProgram(program)
}

fun bufferData(target: Int, size: Int, usage: Int) {
    // Null data reserves size bytes for the bound buffer with undefined contents and drops its
    // previous contents.
    GLES20.glBufferData(target, size, null, usage)
}

fun drawArrays(mode: Int, first: Int, count: Int) {
    GLES20.glDrawArrays(mode, first, count)
}

fun genFramebuffers(count: Int, array: UIntArray) {
    // Convert the UIntArray to IntArray
    val intArray = applyToIntArray(array) {
        it
    }

    // Call the original OpenGL method with the converted IntArray
    GLES20.glGenFramebuffers(count, intArray, 0)

    // Copy the values back into the UIntArray
    for (i in 0 until count) {
        array[i] = intArray[i].toUInt()
    }
}

fun deleteBuffers(count: Int, array: UIntArray) {
    // Convert the UIntArray to IntArray
    val intArray = applyToIntArray(array) {
        it
    }

    // Call the original OpenGL method with the converted IntArray
    GLES20.glDeleteBuffers(count, intArray, 0)

    // Copy the values back into the UIntArray
    for (i in 0 until count) {
        // Delete calls leave the names array unchanged, so this loop writes back the same values.
        // GL silently ignores zero and unknown names.
        array[i] = intArray[i].toUInt()
    }
}

fun checkFramebufferStatus(target: Int): UInt {
    // Compare the result with getFramebufferComplete(). Any other value means the bound
    // framebuffer cannot be rendered to.
    return GLES20.glCheckFramebufferStatus(target).toUInt()
}

fun texParameteri(target: Int, parameter: Int, value: Int) {
    GLES20.glTexParameteri(target, parameter, value)
}

fun getClampToEdge(): Int {
    return clampToEdge
}

fun texParameterf(target: Int, parameter: Int, value: Float) {
    GLES20.glTexParameterf(target, parameter, value)
}

fun deleteTextures(count: Int, array: UIntArray) {
    // Convert the UIntArray to IntArray
    val intArray = applyToIntArray(array) {
        it
    }

    // Call the original OpenGL method with the converted IntArray
    GLES20.glDeleteTextures(count, intArray, 0)

    // Copy the values back into the UIntArray
    for (i in 0 until count) {
        array[i] = intArray[i].toUInt()
    }
}

fun activeTexture(unit: Int) {
    GLES20.glActiveTexture(unit)
}

fun bindTexture(target: Int, texture: Int) {
    GLES20.glBindTexture(target, texture)
}

fun framebufferTexture2D(target: Int, attachment: Int, textureTarget: Int, texture: Int, level: Int) {
    GLES20.glFramebufferTexture2D(target, attachment, textureTarget, texture, level)
}

fun genTextures(count: Int, array: UIntArray) {
    // Convert the UIntArray to IntArray
    val intArray = applyToIntArray(array) {
        it
    }

    // Call the original OpenGL method with the converted IntArray
    GLES20.glGenTextures(count, intArray, 0)

    // Copy the values back into the UIntArray
    for (i in 0 until count) {
        array[i] = intArray[i].toUInt()
    }
}

fun deleteFramebuffers(count: Int, array: UIntArray) {
    // Convert the UIntArray to IntArray
    val intArray = applyToIntArray(array) {
        it
    }

    // Call the original OpenGL method with the converted IntArray
    GLES20.glDeleteFramebuffers(count, intArray, 0)

    // Copy the values back into the UIntArray
    for (i in 0 until count) {
        array[i] = intArray[i].toUInt()
    }
}

fun bindBufferBase(target: Int, index: Int, id: Int) {
    // Uses GLES30, so unlike the other wrappers it needs an OpenGL ES 3.0 or later context.
    GLES30.glBindBufferBase(target, index, id)
}

fun createShader(type: Int): UInt {
    // GL returns 0 on failure, so 0u means no shader was created.
    return GLES20.glCreateShader(type).toUInt()
}

fun shaderSource(shader: Int, source: String) {
    GLES20.glShaderSource(shader, source)
}

fun compileShader(shader: Int) {
    GLES20.glCompileShader(shader)
}

fun getShaderiv(shader: Int, parameter: Int, result: IntArray) {
    // Writes the single queried value to result[0], e.g. a compile status query gives
    // getTrueValue() on success.
    GLES20.glGetShaderiv(shader, parameter, result, 0)
}

fun getShaderInfoLog(shader: Int) = GLES20.glGetShaderInfoLog(shader)

fun deleteShader(shader: Int) {
    // A shader still attached to a program is only flagged here and is freed once detached.
    GLES20.glDeleteShader(shader)
}

fun getProgramInfoLog(program: Int) = GLES20.glGetProgramInfoLog(program)

fun deleteProgram(program: Int) {
    // A program in current use is only flagged here and is freed once it is no longer in use.
    GLES20.glDeleteProgram(program)
}

fun getAttribLocation(program: Int, name: String): Int {
    // Returns -1 when name is not an active attribute of the linked program.
    return GLES20.glGetAttribLocation(program, name)
}

fun getUniformLocation(program: Int, name: String): Int {
    // Returns -1 for names that are not active uniforms. GL silently ignores uniform calls made at
    // location -1.
    return GLES20.glGetUniformLocation(program, name)
}

fun createProgram(): UInt {
    return GLES20.glCreateProgram().toUInt()
}

fun linkProgram(program: Int) {
    // Shaders must be attached first. The outcome is read with getProgramiv and getLinkStatus().
    GLES20.glLinkProgram(program)
}

fun getProgramiv(program: Int, parameter: Int, result: IntArray) {
    GLES20.glGetProgramiv(program, parameter, result, 0)
}

fun attachShader(program: Int, shader: Int) {
    GLES20.glAttachShader(program, shader)
}

fun getIntegerv(parameter: Int, array: IntArray) {
    GLES20.glGetIntegerv(parameter, array, 0)
}

fun uniformMatrix4fvArray(location: Int, count: Int, transpose: Boolean, value: FloatArray) {
    // Follows the same rules as the buffer variant but reads from index 0 of value.
    GLES20.glUniformMatrix4fv(location, count, transpose, value, 0)
}

fun getViewport(): Int {
    return viewport
}

fun getNearest(): Float {
    return nearest
}

fun getLinear(): Float {
    return linear
}

fun getTrueValue(): Int {
    return trueValue
}

fun getFalseValue(): Int {
    return falseValue
}

fun getShaderStorageBuffer(): UInt {
    return shaderStorageBuffer
}

fun getUnsignedByte(): UInt {
    return unsignedByte
}

fun getFloatType(): UInt {
    return floatType
}

fun getRgba(): UInt {
    return rgba
}

fun getTriangles(): UInt {
    return triangles
}

fun getTriangleFan(): UInt {
    return triangleFan
}

fun getTriangleStrip(): UInt {
    return triangleStrip
}

fun getTexture0(): UInt {
    return texture0
}

fun getTextureExternalOes(): UInt {
    // Textures on this target accept only nearest or linear filtering and clamp-to-edge wrapping.
    return textureExternalOes
}

fun getTextureMinFilter(): UInt {
    return textureMinFilter
}

fun getTextureMagFilter(): UInt {
    return textureMagFilter
}

fun getTextureWrapS(): UInt {
    return textureWrapS
}

fun getTextureWrapT(): UInt {
    return textureWrapT
}

fun getFramebuffer(): UInt {
    return framebuffer
}

fun getFramebufferComplete(): UInt {
    return framebufferComplete
}

fun getColorAttachment0(): UInt {
    return colorAttachment0
}

fun getCompileStatus(): UInt {
    return compileStatus
}

fun getLinkStatus(): UInt {
    return linkStatus
}

fun getVertexShader(): UInt {
    return vertexShader
}

fun getFragmentShader(): UInt {
    // Passed with toInt() to createShader, as getVertexShader() is for the vertex stage.
    return fragmentShader
}
