/*
 * Reads four fields of one 64-bit ELF program header through a reused 8-byte buffer in the file's
 * byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The program header at an index of a 64-bit ELF file. */
public class FloatInput extends BinaryFormat.Block {
    public FloatInput(ByteSource source, BinaryFormat.Header header, long index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // E.g. table offset 64, entry size 56, index 2: the entry starts at 176.
        long base = header.programHeaderOffset + index * header.programHeaderEntrySize;
        // Offsets 0, 8, 16 and 40 are p_type, p_offset, p_vaddr and p_memsz in the ELF64 layout.
        type = source.readInt(buffer, base);
        offset = source.readLong(buffer, base + 8);
        vaddr = source.readLong(buffer, base + 16);
        memsz = source.readLong(buffer, base + 40);
    }
}
