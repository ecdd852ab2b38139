/*
 * Writes git pkt-line framing to an output stream: each packet is prefixed by its total length as
 * four hex digits, and the lengths 0000 and 0001 mark flush and delimiter packets. A side-band
 * flag inserts a channel byte before the payload. An auto-flush flag decides whether writing a
 * flush packet also flushes the underlying stream.
 */
package unnamed;

import org.eclipse.jgit.util.RawParseUtils;

import org.eclipse.jgit.lib.Constants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class PacketLineWriter {
    private static final Logger LOG = LoggerFactory.getLogger(PacketLineWriter.class);
    private static final byte[] hexchar = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
    private final OutputStream out;
    private final byte[] lenbuffer;
    private boolean useSideband;
    private boolean autoFlush;

    public PacketLineWriter(OutputStream outputStream) {
        out = outputStream;
        lenbuffer = new byte[5];
        autoFlush = true;
    }

    private void writeLength(int len) {
        encodeHexLength(lenbuffer, len);
    }

    // Writes len as four lowercase hex digits, zero-padded on the left.
    public static void encodeHexLength(byte[] buffer, int len) {
        // Digits are filled from the right, lowest nibble first, and the loop stops after four, so
        // only the low 16 bits of len are kept. Example: 26 gives 001a.
        int pos = 3;
        while (pos >= 0 && len != 0) {
            buffer[pos] = hexchar[len & 15];
            pos--;
            len >>>= 4;
        }
        while (pos >= 0) {
            buffer[pos] = 48;
            pos--;
        }
    }

    public void writeFlushPkt() throws IOException {
        writeLength(0);
        out.write(lenbuffer, 0, 4);
        LOG.debug("git> 0000");
        if (autoFlush) {
            flush();
        }
    }

    public void writeString(String text) throws IOException {
        writePacket(Constants.encode(text));
    }

    public void setAutoFlush(boolean enabled) {
        autoFlush = enabled;
    }

    /**
     * The length counts the four header bytes, plus one for the channel byte when side-band is on.
     * Example: a 5-byte payload goes out as 0009 and the payload, or with side-band as 000a, byte
     * 1, then the payload. This method never flushes, even with auto-flush on.
     */
    public void writePacketData(byte[] buf, int pos, int len) throws IOException {
        if (useSideband) {
            writeLength(len + 5);
            out.write(lenbuffer, 0, 4);
            out.write(1);
        } else {
            writeLength(len + 4);
            out.write(lenbuffer, 0, 4);
        }
        out.write(buf, pos, len);
        if (LOG.isDebugEnabled()) {
            LOG.debug("git> " + RawParseUtils.decode(StandardCharsets.UTF_8, buf, pos, len));
        }
    }

    public void setUseSideband(boolean enabled) {
        useSideband = enabled;
    }

    public void flush() throws IOException {
        out.flush();
    }

    public boolean isUseSideband() {
        return useSideband;
    }

    public void writeDelimiterPkt() throws IOException {
        writeLength(1);
        out.write(lenbuffer, 0, 4);
        LOG.debug("git> 0001");
    }

    public void writePacket(byte[] packet) throws IOException {
        writePacketData(packet, 0, packet.length);
    }
}
