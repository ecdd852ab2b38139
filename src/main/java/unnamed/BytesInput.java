/*
 * Reads one 64-bit ELF dynamic entry as two 8-byte words, tag first and then value, in the byte
 * order the header declares.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The dynamic entry at an index of the dynamic table of a 64-bit ELF file. */
public class BytesInput extends BinaryFormat.Record {
    public BytesInput(ByteSource source, BinaryFormat.Header header, long baseOffset, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Entries are 16 bytes apart, so index 3 with base 0x100 reads its tag at 0x130 and its
        // value at 0x138.
        tag = source.readLong(buffer, baseOffset + index * 16L);
        val = source.readLong(buffer, baseOffset + index * 16L + 8);
    }
}
