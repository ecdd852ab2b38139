/*
 * An ASM tree instruction holding one int operand. accept replays it to a MethodVisitor through
 * visitIntInsn and then visits its annotations; clone copies the opcode, operand and annotations.
 */
package unnamed;

import java.util.Map;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.LabelNode;

public class IntOperandInsn extends AbstractInsnNode {
    public int operand;

    public IntOperandInsn(int opcode, int operand) {
        super(opcode);
        this.operand = operand;
    }

    // Instruction kind for a single int operand.
    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void accept(MethodVisitor visitor) {
        // The instruction is visited before its annotations, so the visitor has the instruction
        // when the annotations arrive.
        visitor.visitIntInsn(opcode, this.operand);
        acceptAnnotations(visitor);
    }

    @Override
    public AbstractInsnNode clone(Map<LabelNode, LabelNode> map) {
        // The label map is not used because an int operand refers to no labels.
        return new IntOperandInsn(opcode, operand).cloneAnnotations(this);
    }

    /**
     * Changes the opcode in place and leaves operand unchanged, so the new opcode must accept the
     * same value.
     */
    public void setOpcode(int opcode) {
        this.opcode = opcode;
    }
}
