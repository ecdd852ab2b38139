/*
 * Reads a content URI as UTF-8 text once a sniffing pass decides the bytes look like UTF-8.
 * detectBom opens the stream, checks the first three bytes for a BOM and scans up to 8192 bytes
 * for well-formed UTF-8 sequences, using mark and reset so that both checks start at byte zero.
 * readText then reopens the URI, skips any BOM and decodes the rest.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

object TextFileReader {
    private const val BUFFER_SIZE = 8192
    private const val UTF8_BOM_BYTES = 3
    private const val NON_UTF8_RATIO_LIMIT = 70

    /**
     * A file shorter than three bytes leaves zeros in the array, so it reports no BOM; the finally
     * block rewinds even if read throws.
     */
    private fun hasUtf8Bom(stream: BufferedInputStream): Boolean {
        stream.mark(UTF8_BOM_BYTES)
        return try {
            val bom = ByteArray(UTF8_BOM_BYTES)
            stream.read(bom)
            bom[0] == 0xEF.toByte() && bom[1] == 0xBB.toByte() && bom[2] == 0xBF.toByte()
        } finally {
            stream.reset()
        }
    }

    private fun scanUtf8Ratio(stream: BufferedInputStream): Pair<Boolean, Int> {
        // Touches the UTF-32LE charset; the value is unused
        Charsets.UTF_32LE
        // The mark limit equals the sample size, so reset stays valid after the whole sample is
        // read.
        stream.mark(BUFFER_SIZE)
        val sampleBuffer = ByteArray(BUFFER_SIZE)
        stream.read(sampleBuffer)
        stream.reset()
        var utf8Chars = 0
        var totalChars = 0
        var i = 0

        // An ASCII byte advances one position. Any other lead byte must start a complete,
        // well-formed sequence, or the whole scan returns (false, 0).
        while (i < sampleBuffer.size) {
            val pos = i
            if ((sampleBuffer[i].toInt() and 0x80) == 0) {
                totalChars++
                utf8Chars++
                i++
                continue
            }

            val (isMatch, skipBytes) = checkUtf8Char(sampleBuffer, pos)
            if (!isMatch) {
                return Pair(false, 0)
            }

            totalChars++
            utf8Chars++
            i += skipBytes
        }
        val utf8Ratio = if(totalChars > 0) (utf8Chars * 100) / totalChars else 0
        return Pair(true, utf8Ratio)

    }

    /**
     * Classifies the lead byte by range and checks that each following byte is a continuation byte
     * (0x80..0xBF); for example, E4 B8 AD gives (true, 3). Stray continuation bytes and 0xF8..0xFF
     * fall to else, and a sequence that runs past the end of the buffer fails.
     */
    private fun checkUtf8Char(buffer: ByteArray, start: Int): Pair<Boolean, Int> {
        val b1 = buffer[start].toInt() and 0xFF

        return when (b1) {
            in 0xC0..0xDF -> {
                if (start + 1 >= buffer.size) return Pair(false, 1)
                val b2 = buffer[start + 1].toInt() and 0xFF
                Pair(b2 in 0x80..0xBF, 2)
            }

            in 0xE0..0xEF -> {
                if (start + 2 >= buffer.size) return Pair(false, 1)
                val b2 = buffer[start + 1].toInt() and 0xFF
                val b3 = buffer[start + 2].toInt() and 0xFF
                Pair(b2 in 0x80..0xBF && b3 in 0x80..0xBF, 3)
            }

            in 0xF0..0xF7 -> {
                if (start + 3 >= buffer.size) return Pair(false, 1)
                val b2 = buffer[start + 1].toInt() and 0xFF
                val b3 = buffer[start + 2].toInt() and 0xFF
                val b4 = buffer[start + 3].toInt() and 0xFF
                Pair(
                    b2 in 0x80..0xBF && b3 in 0x80..0xBF && b4 in 0x80..0xBF,
                    4
                )
            }

            else -> Pair(false, 1)
        }
    }

    /**
     * Throws IOException when detection rejects the file or the resolver yields no stream; the URI
     * is opened twice, once to detect and once to read.
     */
    @Throws(IOException::class)
    fun readText(contentResolver: ContentResolver, uri: Uri): String {
        val (isUtf8, hasBom, _) = detectBom(contentResolver, uri)

        if (!isUtf8) {
            throw IOException(ys.`O8〇oO8〇88hqhbf`(""))
        }
        return contentResolver.openInputStream(uri)?.use { rawInputStream ->
            BufferedInputStream(rawInputStream).use { bufferedInputStream ->
                if (hasBom) {
                    // Drops the three BOM bytes so they do not appear as U+FEFF at the start of
                    // the returned text.
                    bufferedInputStream.skip(UTF8_BOM_BYTES.toLong())
                }
                BufferedReader(InputStreamReader(bufferedInputStream, StandardCharsets.UTF_8), BUFFER_SIZE).use { reader ->
                    reader.readText()
                }
            }
        }?: throw IOException(ys.`O8〇oO8〇88hqhbf`(""))
    }

    /**
     * Returns (looks UTF-8, has BOM, ratio). A BOM forces (true, true, 100); otherwise the scan
     * must be clean with a ratio strictly above 70, so exactly 70 is rejected. A null stream
     * yields (false, false, 0).
     */
    fun detectBom(contentResolver: ContentResolver, uri: Uri): Triple<Boolean, Boolean, Int> {
        return contentResolver.openInputStream(uri)?.use { inputStream ->
            BufferedInputStream(inputStream).use { bufferedStream ->
                val hasBom = hasUtf8Bom(bufferedStream)
                val (isUtf8, utf8Ratio) = scanUtf8Ratio(bufferedStream)
                val determinedUtf8 = when {
                    hasBom -> true
                    isUtf8 && utf8Ratio > NON_UTF8_RATIO_LIMIT -> true
                    else -> false
                }
                val displayRatio = if (hasBom) 100 else utf8Ratio
                Triple(determinedUtf8, hasBom, displayRatio)
            }
        }?: Triple(false, false, 0)
    }

}
