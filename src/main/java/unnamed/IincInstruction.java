package unnamed;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.LabelNode;

import java.util.Map;

/**
 * A IINC instruction.
 *
 */
public class IincInstruction extends AbstractInsnNode {

    /**
     * The operand of this instruction.
     */
    public int varIndex;

    /**
     * The operand of this instruction.
     */
    public int increment;

    /**
     * Constructs a new {@link IincInstruction}.
     *
     * @param varIndex the operand of this instruction.
     * @param increment the operand of this instruction.
     */
    public IincInstruction(final int varIndex, final int increment) {
        // 132 is the IINC opcode
        super(132);
        this.varIndex = varIndex;
        this.increment = increment;
    }

    @Override
    public int getType() {
        return 10;
    }

    @Override
    public void accept(final MethodVisitor methodVisitor) {
        methodVisitor.visitIincInsn(varIndex, increment);
        acceptAnnotations(methodVisitor);
    }

    @Override
    public AbstractInsnNode clone(final Map<LabelNode, LabelNode> clonedLabels) {
        return new IincInstruction(varIndex, increment).cloneAnnotations(this);
    }
}
