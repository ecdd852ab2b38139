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

    private void writeLength(int i) {
        encodeHexLength(lenbuffer, i);
    }

    // Writes i as four lowercase hex digits, zero-padded on the left.
    public static void encodeHexLength(byte[] bArr, int i) {
        int i2 = 3;
        while (i2 >= 0 && i != 0) {
            bArr[i2] = hexchar[i & 15];
            i2--;
            i >>>= 4;
        }
        while (i2 >= 0) {
            bArr[i2] = 48;
            i2--;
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

    public void writeString(String stringBuilder) throws IOException {
        writePacket(Constants.encode(stringBuilder));
    }

    public void setAutoFlush(boolean z) {
        autoFlush = z;
    }

    public void writePacketData(byte[] bArr, int i, int i2) throws IOException {
        if (useSideband) {
            writeLength(i2 + 5);
            out.write(lenbuffer, 0, 4);
            out.write(1);
        } else {
            writeLength(i2 + 4);
            out.write(lenbuffer, 0, 4);
        }
        out.write(bArr, i, i2);
        Logger logger6 = LOG;
        if (logger6.isDebugEnabled()) {
            logger6.debug("git> " + RawParseUtils.decode(StandardCharsets.UTF_8, bArr, i, i2));
        }
    }

    public void setUseSideband(boolean z) {
        useSideband = z;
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

    public void writePacket(byte[] bArr) throws IOException {
        writePacketData(bArr, 0, bArr.length);
    }
}
