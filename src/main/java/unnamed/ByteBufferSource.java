/*
 * Exposes one window of a pack file held in a ByteBuffer, so its bytes can be streamed to a
 * PackWriter2, copied into a byte array, or fed to an Inflater. Each method reads through a fresh
 * slice, so the shared buffer's own position never moves and calls don't disturb one another; copy
 * and setInput take offsets inside the window, while write takes a file position.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.file.PackFile;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class ByteBufferSource extends PackWindow {
    private final ByteBuffer buffer;

    public ByteBufferSource(PackFile file, long position, ByteBuffer buf) {
        super(file, position, buf.capacity());

        buffer = buf;
    }

    @Override
    public void write(PackWriter2 out, long position, int cnt)
            throws IOException {
        // start is the window's file offset from PackWindow; subtracting it turns the file
        // position into an offset in the slice, e.g. position 1100 with start 1000 reads from
        // offset 100.
        ByteBuffer s = buffer.slice();
        ((Buffer) s).position((int) (position - start));

        while (0 < cnt) {

            byte[] d = out.getCopyBuffer();
            // Copies in chunks no larger than the writer's copy buffer until cnt reaches zero;
            // asking for more than the slice holds makes get throw BufferUnderflowException.
            int n = Math.min(cnt, d.length);

            s.get(d, 0, n);
            out.write(d, 0, n);
            cnt -= n;
        }
    }

    @Override
    public int copy(int position, byte[] dstbuf, int dstoff, int cnt) {
        ByteBuffer s = buffer.slice();
        ((Buffer) s).position(position);

        // Clamps to the bytes left in the window, so the result can be below cnt, e.g. 30 when 100
        // are asked and 30 remain.
        final int cnt2 = Math.min(s.remaining(), cnt);
        s.get(dstbuf, dstoff, cnt2);
        return cnt2;
    }

    @Override
    public int setInput(int position, Inflater inf) throws DataFormatException {
        ByteBuffer s = buffer.slice();
        ((Buffer) s).position(position);

        // Hands the inflater at most 512 bytes, copied into a new array; the returned length is
        // the amount of input supplied.
        byte[] tmp = new byte[Math.min(s.remaining(), 512)];
        s.get(tmp, 0, tmp.length);
        inf.setInput(tmp, 0, tmp.length);
        return tmp.length;
    }
}
