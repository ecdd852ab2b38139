package unnamed

import com.otaliastudios.opengl.types.byteBuffer
import com.otaliastudios.opengl.types.floatBuffer
import com.otaliastudios.opengl.types.intBuffer
import com.otaliastudios.opengl.types.shortBuffer
import java.nio.ByteBuffer
import java.nio.FloatBuffer
import java.nio.IntBuffer
import java.nio.ShortBuffer

/**
 * 创建长度为 [size] 的字节缓冲区。
 *
 * @param size 要创建的缓冲区长度。
 * @return 一个新的缓冲区，其容量和限制等于参数 [size]。
 * @see createFloatBuffer
 * @see toByteBuffer
 */
@Deprecated("Do not use this.", ReplaceWith("ByteBuffer(size)"))
fun createByteBuffer(size: Int): ByteBuffer = byteBuffer(size)

/**
 * 创建新的短整型缓冲区，其容量等于 [ShortArray.size] ,限制等于 [ShortArray.size]，
 * 位置等于 0。
 * @return 填充数组值的新缓冲区。
 * @see createByteBuffer
 * @see toFloatBuffer
 */
fun ShortArray.toShortBuffer(): ShortBuffer {
    return shortBuffer(size).also {
        it.put(this)
        it.flip()
    }
}
/**
 * 创建长度为 [size] 的浮点缓冲区。
 *
 * @param size 要创建的缓冲区的长度。
 * @return 一个新的缓冲区，容量和限制等于参数 [size]。
 * @see createByteBuffer
 */
@Deprecated("Do not use this.", ReplaceWith("FloatBuffer(size)"))
fun createFloatBuffer(size: Int): FloatBuffer = floatBuffer(size)

/**
 * 创建新的字节缓冲区，其容量等于 [ByteArray.size] ,限制等于 [ByteArray.size]，
 * 位置等于 0。
 *
 * @return 填充数组值的新缓冲区。
 * @see createByteBuffer
 * @see toFloatBuffer
 */
fun ByteArray.toByteBuffer(): ByteBuffer {
    return byteBuffer(size).also {
        it.put(this)
        it.flip()
    }
}


fun shortBufferOf(vararg elements: Short): ShortBuffer {
    return elements.toShortBuffer()
}
/**
 * 创建一个新的字节缓冲区，其容量等于 [elements] 的个数，其限制等于 [elements] 的个数，
 * 并且附加了位置 0。
 *
 * @param elements 要放入缓冲区的值。
 * @return 填充了入值的一个新缓冲区。
 * @see byteBufferOf
 * @see floatBufferOf
 */
fun byteBufferOf(vararg elements: Byte): ByteBuffer {
    return elements.toByteBuffer()
}

/**
 * 创建新的浮点缓冲区，其容量等于 [FloatArray.size] ,限制等于 [FloatArray.size]，
 * 位置等于 0。
 *
 * @return 填充数组值的新缓冲区。
 * @see createFloatBuffer
 * @see toByteBuffer
 */
fun FloatArray.toFloatBuffer(): FloatBuffer {
    return floatBuffer(size).also {
        it.put(this)
        it.flip()
    }
}

/**
 * 创建一个新的浮点缓冲区，其容量等于 [elements] 的个数，其限制等于 [elements] 的个数，
 * 并且附加了位置 0。
 *
 * @param elements 要放入缓冲区的值。
 * @return 填充了入值的一个新缓冲区。
 * @see byteBufferOf
 * @see floatBufferOf
 */
fun floatBufferOf(vararg elements: Float): FloatBuffer {
    return elements.toFloatBuffer()
}

/**
 * 创建一个新的整型缓冲区，其容量等于 [elements] 的个数，其限制等于 [elements] 的个数，
 * 并且附加了位置 0。
 *
 * @param elements 要放入缓冲区的值。
 * @return 填充了入值的一个新缓冲区。
 * @see byteBufferOf
 * @see floatBufferOf
 */
fun intBufferOf(vararg elements: Int): IntBuffer {
    return elements.toIntBuffer()
}

/**
 * 创建新的整型缓冲区，其容量等于 [IntArray.size] ,限制等于 [IntArray.size]，
 * 位置等于 0。
 *
 * @return 填充数组值的新缓冲区。
 * @see createByteBuffer
 * @see toShortBuffer
 */
fun IntArray.toIntBuffer(): IntBuffer {
    return intBuffer(size).also {
        it.put(this)
        it.flip()
    }
}
