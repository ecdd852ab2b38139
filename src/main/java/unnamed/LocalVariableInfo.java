/*
 * Stores one local variable's name, type descriptor, signature, slot index and start and end
 * markers, and replays them to a visitor's visitLocalVariable call.
 */
package unnamed;

public class LocalVariableInfo {
    public int index;
    public String name;
    public cd2 start;
    public String descriptor;
    public String signature;
    public cd2 end;

    public LocalVariableInfo(String name, String descriptor, String signature, cd2 start,
                             cd2 end, int index) {
        this.name = name;
        this.descriptor = descriptor;
        this.signature = signature;
        this.start = start;
        this.end = end;
        this.index = index;
    }

    public void accept(fb2 mv) {
        // Both start and end are dereferenced here, so they must be non-null when accept is
        // called.
        mv.visitLocalVariable(name, descriptor, signature, start.OO〇8hqhbf(), end.OO〇8hqhbf(), index);
    }
}
