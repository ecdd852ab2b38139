/*
 * Writes minimal ELF images into a ByteBuffer at the header's fixed field offsets, saves each to a
 * temporary file and reads it back through ByteSource. ElfReader reads the 32-bit little-endian
 * image and BinaryElementReader reads the 64-bit big-endian one. The images leave the
 * identification bytes at the start as zero, so only the field positions and widths are checked.
 * Every offset below is derived from the standard ELF layout for its class.
 */
package unnamed

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.nio.file.StandardOpenOption
import org.junit.Assert.assertEquals
import org.junit.Test

/** The ELF readers of the native-library loader, on small ELF headers the test writes. */
class RelinkerLikeTest {

    private fun open(bytes: ByteBuffer): ByteSource {
        // The whole 256-byte backing array is written, so unset fields read as zero. The file is
        // deleted when the JVM exits, and the channel is opened for reading only.
        val file = File.createTempFile("p13", ".so").apply { deleteOnExit(); writeBytes(bytes.array()) }
        return ByteSource(FileChannel.open(file.toPath(), StandardOpenOption.READ))
    }

    @Test
    fun reads32BitHeaderSegmentsSectionsAndDynamicEntries() {
        val b = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN)
        b.putShort(16, 3).putInt(28, 52).putInt(32, 100)          // ET_DYN, phoff, shoff
        // These are the 32-bit header fields e_phentsize 32, e_phnum 1, e_shentsize 40, e_shnum 2
        // and e_shstrndx 1, at offsets 42 to 50.
        b.putShort(42, 32).putShort(44, 1).putShort(46, 40).putShort(48, 2).putShort(50, 1)
        // The program header starts at phoff 52: p_type at +0, p_offset at +4, p_vaddr at +8 and
        // p_memsz at +20.
        b.putInt(52, 2).putInt(56, 0x80).putInt(60, 0x1000).putInt(72, 0x40)   // PT_DYNAMIC program header
        // Section 1 starts at shoff 100 plus one 40-byte entry, and sh_info lies 28 bytes into a
        // 32-bit section header.
        b.putInt(100 + 40 + 28, 7)                                  // info of section 1
        // 32-bit dynamic entries are 8 bytes (a tag, then a value), so entry 1 begins at 0x80 + 8.
        b.putInt(0x80 + 8, 1).putInt(0x80 + 12, 42)                 // dynamic entry 1: DT_NEEDED 42
        val elf = ElfReader(false, open(b))
        assertEquals("[3, 52, 100, 32, 1, 40, 2, 1]",
            listOf(elf.type, elf.programHdrOffset, elf.sectionHdrOffset, elf.programHdrEntrySize,
                elf.programHdrCount, elf.sectionHdrEntrySize, elf.sectionHdrCount, elf.sectionNameIndex).toString())
        val segment = elf.readSegment(0)
        assertEquals(listOf(2L, 0x80L, 0x1000L, 0x40L), listOf(segment.type, segment.offset, segment.vaddr, segment.memsz))
        assertEquals(7L, elf.readSymbolTable(1).info)
        // readSection takes the table's file offset and an entry index. Here it reads back the
        // dynamic entry written above.
        val entry = elf.readSection(0x80, 1)
        assertEquals(1L to 42L, entry.tag to entry.`val`)
    }

    @Test
    fun reads64BitBigEndianHeaderAndProgramHeader() {
        val b = ByteBuffer.allocate(256).order(ByteOrder.BIG_ENDIAN)
        // In the 64-bit header, e_phoff is a long at offset 32 and e_shoff a long at 40. The size
        // and count fields move to offsets 54 to 62, and the section count is 0.
        b.putShort(16, 3).putLong(32, 64).putLong(40, 0)
        b.putShort(54, 56).putShort(56, 1).putShort(58, 64).putShort(60, 0).putShort(62, 0)
        // In a 64-bit program header p_flags follows p_type, so p_offset sits at +8, p_vaddr at
        // +16 and p_memsz at +40 from offset 64.
        b.putInt(64, 2).putLong(72, 0xB0).putLong(80, 0x2000).putLong(104, 0x30)
        // 64-bit dynamic entries are 16 bytes, so index 0 of the table at 0xB0 has its tag at 0xB0
        // and its value at 0xB8.
        b.putLong(0xB0, 1).putLong(0xB8, 9)
        val elf = BinaryElementReader(true, open(b))
        assertEquals("[3, 64, 56, 1]", listOf(elf.type, elf.programHeaderOffset, elf.programHeaderEntrySize, elf.programHeaderCount).toString())
        val block = elf.readBlock(0)
        assertEquals(listOf(2L, 0xB0L, 0x2000L, 0x30L), listOf(block.type, block.offset, block.vaddr, block.memsz))
        val record = elf.readRecord(0xB0, 0)
        assertEquals(1L to 9L, record.tag to record.`val`)
    }
}
