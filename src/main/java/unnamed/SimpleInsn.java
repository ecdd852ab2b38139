package unnamed;

import java.util.Map;

public class SimpleInsn extends AbstractInsnNode {
   public SimpleInsn(int opcode) {
      super(opcode);
   }

   @Override
   public void accept(AnnotationVisitor visitor) {
      visitor.visitInsn(super.opcode);
      this.acceptAnnotations(visitor);
   }

   @Override
   public AbstractInsnNode remap(Map<LabelInsnNode, LabelInsnNode> labels) {
      return (new SimpleInsn(super.opcode)).cloneAnnotations(this);
   }

   @Override
   public int getStackSize() {
      return 0;
   }
}
