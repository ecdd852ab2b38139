/*
 * Reads the fixed header fields of a 32-bit ELF image from a ByteSource in the caller's chosen
 * byte order and stores them in fields inherited from Elf.Reader. The header is read once, in the
 * constructor. Each read method builds a fresh section, segment or symbol table view on every
 * call, sharing this source and this reader, with no caching.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * An implementation of {@link Elf.Reader} that reads from a given {@link ByteSource}.
 */
public class ElfReader extends Elf.Reader {
    private final ByteSource reader;

    public ElfReader(boolean bigEndian, ByteSource reader) throws IOException {
        this.isCompletelyLittleEndian = !bigEndian;
        this.reader = reader;

        final ByteOrder order = bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN;
        // One 4-byte scratch buffer set to the chosen order is reused for every header read; four
        // bytes fits the widest value read here, an int.
        final ByteBuffer data = ByteBuffer.allocate(4);
        data.order(order);

        // Header fields at their fixed offsets
        type = reader.readShort(data, 16);
        // These offsets follow the 32-bit ELF header, so the program header table offset is the
        // int at byte 28 and the sizes and counts are shorts from byte 42 on.
        programHdrOffset = reader.readInt(data, 28);
        sectionHdrOffset = reader.readInt(data, 32);
        programHdrEntrySize = reader.readShort(data, 42);
        programHdrCount = reader.readShort(data, 44);
        sectionHdrEntrySize = reader.readShort(data, 46);
        sectionHdrCount = reader.readShort(data, 48);
        sectionNameIndex = reader.readShort(data, 50);
    }

    @Override
    public Elf.SymbolTable readSymbolTable(int offset) throws IOException {
        return new SymbolTableData(reader, ElfReader.this, offset);
    }

    @Override
    public Elf.Section readSection(long offset, int length) throws IOException {
        return new SectionData(reader, ElfReader.this, offset, length);
    }

    @Override
    public Elf.Segment readSegment(long index) throws IOException {
        return new SegmentData(reader, ElfReader.this, index);
    }
}
