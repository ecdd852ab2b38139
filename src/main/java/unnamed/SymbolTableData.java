/*
 * Reads the info word of one section header from a 32-bit ELF file, in the byte order the file's
 * header states.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The info word of the section header at an index of a 32-bit ELF file. */
public class SymbolTableData extends Elf.SymbolTable {
    public SymbolTableData(ByteSource source, Elf.Reader header, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.isCompletelyLittleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        // Headers start at sectionHdrOffset and follow each other at sectionHdrEntrySize bytes,
        // and the info word sits 28 bytes into a header. For example, offset 1000, entry size 40
        // and index 2 give 1108. The long cast keeps index times size from overflowing an int.
        info = source.readInt(buffer, header.sectionHdrOffset + (long) index * header.sectionHdrEntrySize + 28);
    }
}
