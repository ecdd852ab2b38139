/*
 * Writes Git objects as loose files into a FileObjectDatabase. Each object is deflated into a
 * temporary file in the database directory as a header followed by the content. The file is then
 * handed to insertUnpackedObject, which places it under the object's id or reports that it already
 * exists. For byte arrays the id is computed before writing, so an object that is already present
 * can be skipped. For long streams the id is computed while writing, by hashing the uncompressed
 * bytes. One Deflater is shared by all writes, so writes must not overlap; close releases it.
 */
package unnamed;

import org.eclipse.jgit.lib.Config;

import org.eclipse.jgit.internal.storage.file.WriteConfig;
import org.eclipse.jgit.lib.ObjectReader;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.text.MessageFormat;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import org.eclipse.jgit.errors.ObjectWritingException;
import org.eclipse.jgit.internal.storage.file.FileObjectDatabase;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.PackParser;

public class LooseObjectWriter extends ObjectWriter {
    private final FileObjectDatabase objectDatabase;
    private final WriteConfig writeConfig;
    /**
     * Created lazily, reused through reset and ended in close. After close the next write builds a
     * fresh one.
     */
    private Deflater deflater;

    public LooseObjectWriter(FileObjectDatabase objectDatabase, Config config) {
        this.objectDatabase = objectDatabase;
        this.writeConfig = config.get(WriteConfig.KEY);
    }

    /**
     * The reset clears the previous stream's state so no compressed data leaks into the next
     * object. The returned stream uses an 8192-byte buffer.
     */
    public DeflaterOutputStream deflaterStream(OutputStream stream) {
        if (deflater == null)
            deflater = new Deflater(writeConfig.getCompression());
        else
            deflater.reset();
        return new DeflaterOutputStream(stream, deflater, 8192);
    }

    /**
     * When allowExisting is false and the database already has the id, nothing is written and the
     * computed id is returned as is.
     */
    private ObjectId insertBytesChecked(int type, byte[] data,
                                        int offset, int length,
                                        boolean allowExisting)
            throws IOException {
        ObjectId id = computeIdSlice(type, data, offset, length);
        if (allowExisting || !objectDatabase.has(id)) {
            File tmp = writeToTempFile(type, data, offset, length);
            id = verifyWrittenObject(tmp, id, allowExisting);
        }
        return id;
    }

    /**
     * INSERTED, EXISTS_PACKED and EXISTS_LOOSE all count as success and return the id. Any other
     * result throws ObjectWritingException, naming the file the object would have used.
     */
    private ObjectId verifyWrittenObject(File tmp, ObjectId id,
                                         boolean allowExisting)
            throws IOException {
        FileObjectDatabase.InsertLooseObjectResult result =
                objectDatabase.insertUnpackedObject(tmp, id, allowExisting);
        switch (result) {
            case INSERTED:
            case EXISTS_PACKED:
            case EXISTS_LOOSE:
                return id;
            default:
                File obj = objectDatabase.fileFor(id);
                throw new ObjectWritingException(MessageFormat
                        .format(StringConfig.getInstance().unableToCreateNewObject, obj));
        }
    }

    /**
     * If anything throws before ok is set, the finally block deletes the partial temporary file.
     * With fsync enabled, bytes go through the file channel and force(true) runs even when writing
     * failed.
     */
    private File writeToTempFile(int type, byte[] buf, int offset, int len)
            throws IOException {
        File tmp = createTempFile();
        boolean ok = false;
        try (FileOutputStream fOut = new FileOutputStream(tmp)) {
            try {
                OutputStream out = fOut;
                if (writeConfig.isFsyncObjectFiles())
                    out = Channels.newOutputStream(fOut.getChannel());
                DeflaterOutputStream cOut = deflaterStream(out);
                writeHeader(cOut, type, len);

                cOut.write(buf, offset, len);
                // finish writes the remaining compressed bytes without closing fOut. The
                // try-with-resources block closes fOut afterwards.
                cOut.finish();
            } finally {
                if (writeConfig.isFsyncObjectFiles())
                    fOut.getChannel().force(true);
            }
            ok = true;
            return tmp;
        }  finally {
            if (!ok)
                PathUtils.delete(tmp, 2);
        }
    }

    /**
     * Sits in front of the deflater stream, so the digest sees every uncompressed byte, header
     * included, in the order it is written.
     */
    public static class HashingOutputStream extends FilterOutputStream {
        private final ObjectIdDigest digest;

        public HashingOutputStream(OutputStream out, ObjectIdDigest digest) {
            super(out);
            this.digest = digest;
        }

        @Override
        public void write(int b) throws IOException {
            digest.updateByte((byte) b);
            out.write(b);
        }

        @Override
        public void write(byte[] data, int off, int len)
                throws IOException {
            digest.update(data, off, len);
            out.write(data, off, len);
        }
    }

    @Override
    public void flush() throws IOException {
        // We have nothing buffered.
    }

    /**
     * end frees the deflater's native memory. The field is set to null in the finally block, so
     * even a failing end leaves no ended deflater behind for reuse.
     */
    @Override
    public void close() {
        if (deflater != null) {
            try {
                deflater.end();
            } finally {
                deflater = null;
            }
        }
    }

    /**
     * The header is the encoded type name, a space, the bytes from encodeAscii(len) and a zero
     * byte. Callers that hash must send it through the same stream as the content.
     */
    public void writeHeader(OutputStream os, int type, long len)
            throws IOException {


        os.write(ObjectConstants.encodedTypeString(type));

        os.write(' ');

        os.write(ObjectConstants.encodeAscii(len));

        os.write(0);
    }

    /**
     * need is the count of bytes still missing when input ran out.
     */
    private static EOFException newTruncatedException(long need) {
        return new EOFException(MessageFormat.format(
                StringConfig.getInstance().unexpectedEndOfInput, need));
    }

    @Override
    public ObjectId insertBytes(int type, byte[] data, int offset, int length)
            throws IOException {
        return insertBytesChecked(type, data, offset, length,
                false);
    }

    /**
     * Reads exactly len bytes, never more than one buffer at a time. With len 10000 and an
     * 8192-byte buffer, the first read asks for up to 8192 bytes and a later one for the last
     * 1808. A read that returns 0 or less before len reaches 0 throws with the remaining count.
     * Bytes past len stay unread in the stream.
     */
    private File streamToTempFile(ObjectIdDigest headerDigest, int type,
                                  long len, InputStream is)
            throws IOException {
        File tmp = createTempFile();
        boolean ok = false;
        try (FileOutputStream fOut = new FileOutputStream(tmp)) {
            try {
                OutputStream out = fOut;
                if (writeConfig.isFsyncObjectFiles())
                    out = Channels.newOutputStream(fOut.getChannel());
                DeflaterOutputStream cOut = deflaterStream(out);
                HashingOutputStream hOut = new HashingOutputStream(cOut, headerDigest);
                writeHeader(hOut, type, len);

                byte[] buf = getBuffer();
                while (len > 0) {
                    int n = is.read(buf, 0, (int) Math.min(len, buf.length));
                    if (n <= 0)
                        throw newTruncatedException(len);
                    hOut.write(buf, 0, n);
                    len -= n;
                }
                // Pushes everything into the deflater stream before finish, so the compressed
                // output is complete.
                hOut.flush();
                cOut.finish();
            } finally {
                if (writeConfig.isFsyncObjectFiles())
                    fOut.getChannel().force(true);
            }
            ok = true;
            return tmp;
        }  finally {
            if (!ok)
                PathUtils.delete(tmp, 2);
        }
    }

    @Override
    public ObjectId insertStreamImpl(int type, long len, InputStream is)
            throws IOException {
        return insertStreamChecked(type, len, is,
                false);
    }

    /**
     * If len fits the shared buffer, the content is read into memory and goes through the byte
     * path. That path uses readLen, the count returned by IoUtils.readAvailable, rather than len.
     * Longer input is streamed, and its id is only known after writing, so the temporary file is
     * always created and insertUnpackedObject decides whether it is kept.
     */
    public ObjectId insertStreamChecked(int type, long len, InputStream is,
                                        boolean allowExisting)
            throws IOException {

        if (len <= getBuffer().length) {
            byte[] buf = getBuffer();
            int readLen = IoUtils.readAvailable(is, buf, 0);
            return insertBytesChecked(type, buf, 0, readLen, allowExisting);
        }

        // The digest has to be fresh here, because the id is read from it once streaming ends.
        ObjectIdDigest headerDigest = getDigest();
        File tmp = streamToTempFile(headerDigest, type, len, is);
        ObjectId id = headerDigest.toObjectId();
        return verifyWrittenObject(tmp, id, allowExisting);
    }

    /**
     * Temporary files start with "noz" and live in the object database directory itself.
     */
    public File createTempFile() throws IOException {
        return File.createTempFile("noz", null, objectDatabase.getDirectory());
    }

    @Override
    public ObjectReader newReader() {
        return new PackedObjectReader(objectDatabase, this);
    }

    @Override
    public PackParser newPackParser(InputStream in) throws IOException {
        return new DirectoryPackParser(objectDatabase, in);
    }

}
