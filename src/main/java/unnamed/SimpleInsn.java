/*
 * An ASM tree instruction with an opcode and no operands. It is replayed through visitInsn and
 * cloned together with its annotations.
 */
package unnamed;

import java.util.Map;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.LabelNode;

public class SimpleInsn extends AbstractInsnNode {
   public SimpleInsn(int opcode) {
      super(opcode);
   }

   @Override
   public void accept(MethodVisitor visitor) {
      visitor.visitInsn(super.opcode);
      this.acceptAnnotations(visitor);
   }

   @Override
   public AbstractInsnNode clone(Map<LabelNode, LabelNode> labels) {
      return (new SimpleInsn(super.opcode)).cloneAnnotations(this);
   }

   @Override
   public int getType() {
      // 0 is the value of AbstractInsnNode.INSN, the type ASM gives to zero-operand instructions.
      return 0;
   }
}
