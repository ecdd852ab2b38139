/*
 * Wraps an ASM Label as a tree instruction node with no opcode (-1) and the LABEL node type (8).
 * The Label is created lazily on the first getLabel call, and accept emits it through visitLabel.
 */
package unnamed;

import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.LabelNode;

import java.util.Map;

public class LabelInsnNode extends AbstractInsnNode {
    private Label label;

    public LabelInsnNode() {
        super(-1);
    }

    public LabelInsnNode(Label label) {
        super(-1);
        this.label = label;
    }

    @Override
    public int getType() {
        return 8;
    }

    @Override
    public void accept(MethodVisitor methodVisitor) {
        methodVisitor.visitLabel(getLabel());
    }

    public Label getLabel() {
        if (label == null) {
            label = new Label();
        }

        return label;
    }

    /**
     * After clearing, the next getLabel or accept call creates a fresh Label.
     */
    public void clearLabel() {
        label = null;
    }

    @Override
    public AbstractInsnNode clone(Map<LabelNode, LabelNode> clonedLabels) {
        return clonedLabels.get(this);
    }
}
