/*
 * Checks text and byte stream helpers, an escaper, ASCII helpers, an edge-to-node network and hash
 * table sizing. ChunkedReadable feeds text a few characters per read, so the helpers are tested
 * against short reads rather than whole strings.
 */
package unnamed

import com.google.common.io.ByteSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.Reader
import java.io.StringReader
import java.io.StringWriter
import java.io.Writer
import java.nio.CharBuffer

@RunWith(RobolectricTestRunner::class)
class GuavaLikeTest {

    /** Hands out its text a few characters per read, so line ends fall across chunk borders. */
    private class ChunkedReadable(private val text: String, private val chunk: Int) : Readable {
        private var pos = 0
        /**
         * Returns -1 once the text is used up; otherwise it copies at most [chunk] characters and
         * never more than the buffer has room for.
         */
        override fun read(cb: CharBuffer): Int {
            if (pos >= text.length) return -1
            val n = minOf(chunk, text.length - pos, cb.remaining())
            cb.put(text, pos, pos + n)
            pos += n
            return n
        }
    }

    @Test
    fun textStreamsReadCopyAndSplitLines() {
        assertEquals("abc\ndef", CharStreams.readToString(StringReader("abc\ndef")))
        // exhaust counts all seven characters across reads of two.
        assertEquals(7L, CharStreams.exhaust(ChunkedReadable("abc\ndef", 2)))

        // Chunks of four split the text into one\r, \ntwo, \rthr, ee\nf and our. The reader must
        // therefore join a \r\n that spans a border without producing an empty line, and must
        // still end a line at a lone \r or \n.
        val reader = LineReader(ChunkedReadable("one\r\ntwo\rthree\nfour", 4))
        val lines = generateSequence { reader.readLine() }.toList()
        assertEquals(listOf("one", "two", "three", "four"), lines)
        assertNull(reader.readLine())

        val out = StringWriter()
        val sink = object : TextSink() {
            override fun openStream(): Writer = out
        }
        assertEquals(5L, sink.copyFrom(ChunkedReadable("hello", 2)))
        assertEquals("hello", out.toString())
    }

    @Test
    fun concatenatedStreamsReadOneAfterAnother() {
        val sources = listOf(ByteSource.wrap(byteArrayOf(1, 2)), ByteSource.empty(), ByteSource.wrap(byteArrayOf(3)))
        val stream = ConcatenatedInputStream(sources.iterator())
        // The empty source in the middle adds nothing, and the stream moves straight on to the
        // next source.
        assertEquals(listOf(1, 2, 3), generateSequence { stream.read().takeIf { it != -1 } }.toList())

        val readers = listOf(StringReader("ab"), StringReader("c"))
        val joined = MultiReader(readers.map { r -> object : com.google.common.io.CharSource() {
            override fun openStream(): Reader = r
        } }.iterator())
        assertEquals("abc", CharStreams.readToString(joined))
    }

    @Test
    fun escaperRewritesOnlyTheCharsItEscapes() {
        val escaper = object : CharEscaper() {
            override fun escapeChar(c: Char): CharArray? = if (c == '<') "&lt;".toCharArray() else null
        }
        assertEquals("plain", escaper.escape("plain"))
        assertEquals("a&lt;b&lt;", escaper.escape("a<b<"))
        // The indicator counts toward the limit of three, which leaves two characters of the text.
        assertEquals("ab…", AsciiChars.truncate("abcdef", 3, "…"))
        assertTrue(AsciiChars.equalsIgnoreCase("HeLLo", "hello"))
        // [ and { differ only in the bit that separates upper- and lower-case letters, but they
        // are not letters, so they do not match.
        assertFalse(AsciiChars.equalsIgnoreCase("a[", "A{"))
    }

    @Test
    fun networkCountsDegreesAndRefusesDuplicateEdges() {
        val network = EdgeNodeNetwork.create<String, String>()
        // Each edge is added with the single node it touches, and removeEdge returns that node.
        network.addEdge("e1", "B")
        network.addEdge("e2", "B")
        network.addEdge("e3", "C")
        assertEquals(setOf("B", "C"), network.nodes())
        assertEquals(setOf("e1", "e2"), network.incidentEdges("B"))
        assertEquals("B", network.removeEdge("e1"))
        assertEquals(setOf("e2"), network.incidentEdges("B"))
        try {
            network.addEdge("e2", "C")
            throw AssertionError("an edge can only be added once")
        } catch (expected: IllegalStateException) {
        }
    }

    @Test
    fun hashTablesAreSizedInPowersOfTwo() {
        // Sizes are powers of two, so 1 gives 4 and 9 gives 16; a table of 4 is stored in bytes
        // and a table of 1024 in shorts.
        assertEquals(4, CompactHashTables.tableSize(1))
        assertEquals(16, CompactHashTables.tableSize(9))
        assertTrue(CompactHashTables.createTable(4) is ByteArray)
        assertTrue(CompactHashTables.createTable(1024) is ShortArray)
    }
}
