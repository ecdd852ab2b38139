/*
 * A namespace that cannot be instantiated, holding abstract records that mirror ELF structures.
 * The Header knows the table offsets, counts and entry sizes and can read the other three kinds.
 * Record, Section and Block are plain holders whose public fields concrete readers fill.
 */
package unnamed;

import java.io.IOException;

/**
 * The parts of a 64-bit ELF file that {@link BinaryElementReader} reads: the file header and its
 * dynamic entries (records), section headers and program headers (blocks).
 */
public final class BinaryFormat {
    private BinaryFormat() {
    }

    /** The file header. */
    public abstract static class Header {
        /**
         * Whether multi-byte fields are big-endian; every later read follows this setting.
         */
        public boolean bigEndian;
        public int type;
        /**
         * File offsets of the program and section header tables. Entry i of a table lies at its
         * offset plus i times the entry size.
         */
        public long programHeaderOffset;
        public long sectionHeaderOffset;
        public int programHeaderEntrySize;
        public int programHeaderCount;
        public int sectionHeaderEntrySize;
        public int sectionHeaderCount;
        public int sectionNameIndex;

        /** The dynamic entry at this index of the table at this offset. */
        public abstract Record readRecord(long offset, int size) throws IOException;

        /** The section header at this index. */
        public abstract Section readSection(int size) throws IOException;

        /** The program header at this index. */
        public abstract Block readBlock(long offset) throws IOException;
    }

    /** A dynamic entry: tag and value. */
    public abstract static class Record {
        public long tag;
        public long val;
    }

    /** A section header: its info word. */
    public abstract static class Section {
        public long info;
    }

    /** A program header. */
    public abstract static class Block {
        public long type;
        /**
         * The segment's file offset, virtual address and size in memory.
         */
        public long offset;
        public long vaddr;
        public long memsz;
    }
}
