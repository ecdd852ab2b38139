/*
 * Extension helpers that read the first line of a stream or file and copy byte arrays or streams
 * into files, creating the target file and its parent directories on demand. Copy functions return
 * the number of bytes copied.
 */
package unnamed

import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.Reader

fun InputStream.readFirstLine(): String? {
    // The reader is not closed here; readFileText closes the underlying stream through use.
    return BufferedReader(InputStreamReader(this)).readLine2()
}

fun File.readFileText(): String? {
    return this.inputStream().use { it.readFirstLine() }
}

fun ByteArray.copyBytesToFile(file: File): Long {
    val inputStream = inputStream()
    return inputStream.use { stream ->
        stream.copyStreamToFile(file)
    }
}

fun ByteArray.copyBytesTo(output: OutputStream): Long {
    // Unlike copyBytesToFile, the output stream is left open for the caller.
    return inputStream().copyTo(output)
}

fun InputStream.copyStreamToFile(file: File): Long {
    val target = file.ensureFileExists()
    // Opening the output stream truncates any existing content.
    return target.outputStream().use { out -> copyTo(out) }
}

fun File.resolvePath(vararg path: String): File {
    // For example, resolvePath("a", "b") on dir yields dir/a/b.
    val joined = path.joinToString(File.separator)
    return File(this, joined)
}

fun File.ensureFileExists(): File {
    if (!exists()) {
        // The mkdirs result is ignored; createNewFile throws IOException if the parent directory
        // still does not exist.
        parentFile?.mkdirs()
        createNewFile()
    }
    return this
}

fun Reader.readLine2(): String? {
    return BufferedReader(this).readLine()
}
