/*
 * List node that holds a source line number tied to a label and replays it to a MethodVisitor as a
 * visitLineNumber call.
 */
package unnamed;

import java.util.Map;

public class LineNumberInsn extends AbstractInsnNode {
    public int line;
    public LabelInsnNode label;

    public LineNumberInsn(int line, LabelInsnNode label) {
        // Opcode -1, since the node emits no instruction of its own.
        super(-1);
        this.line = line;
        this.label = label;
    }

    @Override
    public int getType() {
        return 15;
    }

    @Override
    public void accept(MethodVisitor methodVisitor) {
        methodVisitor.visitLineNumber(this.line, this.label.getLabel());
    }

    @Override
    public AbstractInsnNode clone(Map<LabelInsnNode, LabelInsnNode> labels) {
        // The label goes through cloneLabel with the map, so the copy stays tied to the matching
        // label.
        return new LineNumberInsn(this.line, AbstractInsnNode.cloneLabel(this.label, labels));
    }
}
