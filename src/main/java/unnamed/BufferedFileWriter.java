/*
 * A SeekableWriter over a RandomAccessFile. Writes go through a BufferedOutputStream that sits on
 * the same file descriptor, while seek and setLength act on the RandomAccessFile directly.
 * Factory2 lets AppHolder create these writers. sync pushes buffered bytes to the OS and then
 * forces them to storage.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class BufferedFileWriter implements SeekableWriter {

    public static class Factory2 implements AppHolder.WriterFactory {
        @Override
        public SeekableWriter open(File file) throws IOException {
            return new BufferedFileWriter(file);
        }

        @Override
        public boolean isSupported() {
            // Returns true in every case, so this factory never declares itself unavailable.
            return true;
        }
    }

    private final RandomAccessFile raFile;
    /**
     * The same descriptor backs raFile and out, so they share one file position.
     */
    private final FileDescriptor fd;
    private final BufferedOutputStream out;

    public BufferedFileWriter(File file) throws IOException {
        // The mode string is decoded at runtime and passed to RandomAccessFile as its open mode.
        this.raFile = new RandomAccessFile(file, StringCrypto.encrypt("NRk="));
        this.fd = raFile.getFD();
        out = new BufferedOutputStream(new FileOutputStream(raFile.getFD()));
    }

    @Override
    public void sync() throws IOException {
        // The flush has to come first: fd.sync only forces bytes the OS already has, and bytes
        // still in the buffer would otherwise be missed.
        out.flush();
        fd.sync();
    }

    @Override
    public void close() throws IOException {
        // Closing the buffered stream flushes it and closes its FileOutputStream before the
        // RandomAccessFile is closed.
        out.close();
        raFile.close();
    }

    @Override
    public void seek(long position) throws IOException {
        // This moves the shared descriptor position. Bytes still held in out's buffer are written
        // wherever the position is when they are flushed.
        raFile.seek(position);
    }

    @Override
    public void setLength(long length) throws IOException {
        raFile.setLength(length);
    }

    @Override
    public void write(byte[] buffer, int off, int len) throws IOException {
        // The bytes are only buffered here; they reach the file when the buffer fills, or on sync
        // or close.
        out.write(buffer, off, len);
    }

}
