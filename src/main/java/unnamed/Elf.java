/*
 * Declares the abstract shapes that an ELF reader fills in, with no parsing of their own. Reader
 * mirrors the file header and gives access, one entry at a time, to section headers, dynamic
 * entries and program headers; SymbolTable, Section and Segment hold the fields read from each.
 * Offsets and addresses are long so that unsigned 32-bit values keep their full range.
 */
package unnamed;

import java.io.IOException;

/**
 * The parts of a 32-bit ELF file that {@link ElfReader} reads: the file header and its program
 * headers (segments), section headers and dynamic entries.
 */
public final class Elf {
    private Elf() {
    }

    /** The file header. */
    public abstract static class Reader {
        public boolean isCompletelyLittleEndian;
        /**
         * ELF header fields: e_type, then the program and section header table offsets, entry
         * sizes and counts.
         */
        public int type;
        public long programHdrOffset;
        public long sectionHdrOffset;
        public int programHdrEntrySize;
        public int programHdrCount;
        public int sectionHdrEntrySize;
        public int sectionHdrCount;
        /**
         * Index of the section-name string table's header (e_shstrndx).
         */
        public int sectionNameIndex;

        /** The section header at this index. */
        public abstract SymbolTable readSymbolTable(int offset) throws IOException;

        /** The dynamic entry at this index of the table at this offset. */
        public abstract Section readSection(long offset, int length) throws IOException;

        /** The program header at this index. */
        public abstract Segment readSegment(long index) throws IOException;
    }

    /** A section header: its info word. */
    public abstract static class SymbolTable {
        /**
         * The section header's sh_info word.
         */
        public long info;
    }

    /** A dynamic entry: tag and value. */
    public abstract static class Section {
        public long tag;
        /**
         * An ELF dynamic entry's d_tag and d_val.
         */
        public long val;
    }

    /** A program header. */
    public abstract static class Segment {
        public long type;
        public long offset;
        public long vaddr;
        /**
         * Program header p_type, p_offset, p_vaddr and p_memsz: segment kind, file offset, virtual
         * address and size in memory.
         */
        public long memsz;
    }
}
