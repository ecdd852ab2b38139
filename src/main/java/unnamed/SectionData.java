/*
 * Reads one 8-byte dynamic entry, a 32-bit tag followed by a 32-bit value, in the file's byte
 * order. Example: index 3 at base 0x1000 reads the tag at 0x1018 and the value at 0x101C.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The dynamic entry at an index of the dynamic table of a 32-bit ELF file. */
public class SectionData extends Elf.Section {
    public SectionData(ByteSource source, Elf.Reader header, long baseOffset, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.isCompletelyLittleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        tag = source.readInt(buffer, baseOffset + index * 8L);
        val = source.readInt(buffer, baseOffset + index * 8L + 4);
    }
}
