package unnamed;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.LabelNode;

import java.util.Map;

/**
 * An instruction that accesses a field.
 */
public class FieldAccessNode extends AbstractInsnNode {
    /** The internal name of the field's owner class. */
    public String owner;

    /** The field's name. */
    public String name;

    /** The field's descriptor. */
    public String descriptor;

    /**
     * @param opcode the opcode of the instruction.
     * @param owner the internal name of the field's owner class.
     * @param name the field's name.
     * @param descriptor the field's descriptor.
     */
    public FieldAccessNode(final int opcode, final String owner, final String name, final String descriptor) {
        super(opcode);
        this.owner = owner;
        this.name = name;
        this.descriptor = descriptor;
    }

    @Override
    public int getType() {
        // Field instruction type.
        return 4;
    }

    /**
     * Sets the opcode of this instruction.
     *
     * @param opcode the new instruction opcode.
     */
    public void setOpcode(final int opcode) {
        this.opcode = opcode;
    }

    @Override
    public void accept(final MethodVisitor methodVisitor) {
        methodVisitor.visitFieldInsn(opcode, owner, name, descriptor);
        acceptAnnotations(methodVisitor);
    }

    @Override
    public AbstractInsnNode clone(final Map<LabelNode, LabelNode> clonedLabels) {
        return new FieldAccessNode(opcode, owner, name, descriptor).cloneAnnotations(this);
    }
}
