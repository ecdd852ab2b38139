/*
 * Reads one 4-byte word from a section header entry: sh_info of a 64-bit ELF section header, 44
 * bytes into the entry.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The info word of the section header at an index of a 64-bit ELF file. */
public class ValueInput extends BinaryFormat.Section {
    public ValueInput(ByteSource source, BinaryFormat.Header header, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Example: header table at 1,000, entry size 64 and index 3 read at 1,000 + 192 + 44 =
        // 1,236; the long cast keeps large offsets from overflowing.
        info = source.readInt(buffer, header.sectionHeaderOffset + (long) index * header.sectionHeaderEntrySize + 44);
    }
}
