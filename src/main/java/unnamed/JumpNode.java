/*
 * Jump instruction node that keeps a target label; accept emits its opcode with that label's
 * offset and then its annotations, and copy remaps the label through clonedLabels.
 */
package unnamed;

import java.util.Map;

/**
 * 跳转指令结点
 */
public class JumpNode extends AbstractInstructionNode {
    public CodeLabel label;

    public JumpNode(final int opcode, final CodeLabel label) {
        super(opcode);
        this.label = label;
    }

    public void setOpcode(final int opcode) {
        this.opcode = opcode;
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public void accept(final CodeVisitor methodVisitor) {
        // The label's offset is read when accept runs, not stored when the node is built.
        methodVisitor.visitJumpInsn(opcode, label.getOffset());
        acceptAnnotations(methodVisitor);
    }

    @Override
    public AbstractInstructionNode copy(final Map<CodeLabel, CodeLabel> clonedLabels) {
        return new JumpNode(opcode, cloneLabel(label, clonedLabels)).cloneAnnotations(this);
    }
}
