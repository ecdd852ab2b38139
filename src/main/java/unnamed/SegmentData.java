/*
 * Reads the fields it needs from one 32-bit program header, located at programHdrOffset plus index
 * times the entry size, in the file's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The program header at an index of a 32-bit ELF file. */
public class SegmentData extends Elf.Segment {
    public SegmentData(ByteSource source, Elf.Reader header, long index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.isCompletelyLittleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        // Example: offset 52 with entry size 32 puts header 2 at 116.
        long base = header.programHdrOffset + index * header.programHdrEntrySize;
        type = source.readInt(buffer, base);
        offset = source.readInt(buffer, base + 4);
        vaddr = source.readInt(buffer, base + 8);
        // Offset 20 skips p_paddr at 12 and p_filesz at 16, per the 32-bit ELF program header
        // layout.
        memsz = source.readInt(buffer, base + 20);
    }
}
