/*
 * A mutable record of public fields with no methods, so callers read and write each field
 * directly; until they are assigned, the arrays, strings and path are null and the ints are zero.
 */
package unnamed;

public final class FrameData {

    public Object[] locals;
    public Object[] constants;
    public Label[] labels;
    public Label[] handlers;
    public int[] offsets;
    public int access;
    public int flags;
    public char[] buffer;
    public String descriptor;
    public int maxStack;
    public int maxLocals;
    public Label[] sourceFrames;
    public FrameTarget[] targetFrames;
    public String sourceName;
    public int sourceOffset;
    public int frameCount;
    public int version;
    public int targetOffset;
    public CompactPath path;
}
