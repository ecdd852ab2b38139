/*
 * Reads header fields from a ByteSource once, at construction, into state inherited from
 * BinaryFormat.Header. It then creates record, section and block readers that all share that
 * source and this header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BinaryElementReader extends BinaryFormat.Header {
    private final ByteSource fileStream;

    public BinaryElementReader(boolean bigEndian, ByteSource source)
            throws IOException {
        this.bigEndian = bigEndian;

        this.fileStream = source;

        // One 8-byte buffer, wide enough for a long, serves every read. Its byte order is set from
        // bigEndian before the first field is read.
        ByteBuffer bytes = ByteBuffer.allocate(8);
        bytes.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        this.type = source.readShort(bytes, 16);
        this.programHeaderOffset = source.readLong(bytes, 32);
        this.sectionHeaderOffset = source.readLong(bytes, 40);

        this.programHeaderEntrySize = source.readShort(bytes, 54);
        this.programHeaderCount = source.readShort(bytes, 56);
        this.sectionHeaderEntrySize = source.readShort(bytes, 58);
        this.sectionHeaderCount = source.readShort(bytes, 60);
        this.sectionNameIndex = source.readShort(bytes, 62);
    }

    @Override
    public BinaryFormat.Record readRecord(long offset, int size) throws IOException {
        // Each call builds a new reader over the shared source and this header, and nothing is
        // cached between calls.
        return new BytesInput(fileStream, this, offset, size);
    }

    @Override
    public BinaryFormat.Section readSection(int size) throws IOException {
        return new ValueInput(fileStream, this, size);
    }

    @Override
    public BinaryFormat.Block readBlock(long offset) throws IOException {
        return new FloatInput(fileStream, this, offset);
    }

}
