/*
 * An ASM tree node for a local-variable instruction that holds an opcode and a slot index and
 * replays them through visitVarInsn.
 */
package unnamed;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.LabelNode;

import java.util.Map;

public class LocalVarInsn extends AbstractInsnNode {
	/**
	 * 关联的本地变量位置索引
	 */
	public int varIndex;
	public LocalVarInsn(int opcode, int varIndex) {
		super(opcode);
		this.varIndex = varIndex;
	}
	@Override
	public void accept(MethodVisitor methodVisitor) {
		methodVisitor.visitVarInsn(opcode, varIndex);
		// Annotations are visited after the instruction itself.
		acceptAnnotations(methodVisitor);
	}
	/**
	 * 修改指令操作码
	 */
	public void setOpcode(int i) {
		// Lets the opcode change in place without building a new node.
		this.opcode = i;
	}
	@Override
	public AbstractInsnNode clone(Map<LabelNode, LabelNode> clonedLabels) {
		// The label map is ignored because this node holds no labels, and annotations are copied
		// over.
		return new LocalVarInsn(this.opcode, this.varIndex).cloneAnnotations(this);
	}
	@Override
	public int getType() {
		// 2 is ASM's VAR_INSN type.
		return 2;
	}
}
