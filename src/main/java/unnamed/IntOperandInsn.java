package unnamed;

import java.util.Map;

public class IntOperandInsn extends InstructionNode {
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
    public void accept(InstructionVisitor visitor) {
        visitor.visitIntInsn(opcode, this.operand);
        visitNext(visitor);
    }

    @Override
    public InstructionNode clone(Map<LabelInsnNode, LabelInsnNode> map) {
        return new IntOperandInsn(opcode, operand).cloneAnnotations(this);
    }

    public void setOpcode(int opcode) {
        this.opcode = opcode;
    }
}
