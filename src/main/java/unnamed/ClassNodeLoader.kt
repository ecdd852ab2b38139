package unnamed

import org.objectweb.asm.tree.ClassNode
import org.objectweb.asm.ClassReader
import java.io.File
import java.io.InputStream
import java.util.jar.JarFile

fun File.readFile() = parseBytes(readBytes())

fun parseBytes(bytes: ByteArray): ClassNode {
    val rc = ClassNode()
    ClassReader(bytes).accept(rc, 0)
    return rc
}

fun InputStream.readStream() = parseBytes(readBytes())

// Returns null when the jar has no entry with the given name
fun JarFile.readJarEntry(name: String, consumer: (ClassNode) -> Unit): Unit? =
    getJarEntry(name)?.run {
        getInputStream(this).use { input -> consumer(input.readStream()) }
    }
