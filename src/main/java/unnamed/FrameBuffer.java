/*
 * A mutable holder that pairs two ByteBuffers with an offset, a length, a timestamp and a finished
 * flag.
 */
package unnamed;

import java.nio.ByteBuffer;

public class FrameBuffer {
    public ByteBuffer primaryBuffer;
    public ByteBuffer secondaryBuffer;
    public boolean finished;
    public int offset;
    public int length;
    public long timestamp;
}
