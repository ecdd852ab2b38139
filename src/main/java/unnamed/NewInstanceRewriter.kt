/*
 * Rewrites ASM bytecode so that a NEW, DUP, INVOKESPECIAL <init> sequence becomes one INVOKESTATIC
 * call to a factory method on the given owner type. It is called on the NEW instruction and edits
 * the method's instruction list in place.
 */
package unnamed

import org.objectweb.asm.tree.TypeInsnNode
import org.objectweb.asm.tree.MethodInsnNode
import org.objectweb.asm.tree.ClassNode
import org.objectweb.asm.tree.AbstractInsnNode
import org.objectweb.asm.Opcodes.DUP
import org.objectweb.asm.Opcodes.INVOKESPECIAL
import org.objectweb.asm.Opcodes.INVOKESTATIC
import org.objectweb.asm.tree.MethodNode

inline fun TypeInsnNode.rewriteNewCall(
    klass: ClassNode,
    method: MethodNode,
    instantializer: TypeInsnNode,
    type: String,
    prefix: String = ""
) {
    // Scans forward for the first INVOKESPECIAL whose owner matches this NEW's type and whose name
    // is <init>, and stops after rewriting it.
    var pc: AbstractInsnNode? = this.next
    while (pc != null) {
        if (INVOKESPECIAL != pc.opcode) {
            pc = pc.next
            continue
        }
        // have new instance invoke
        if (this.desc == (pc as MethodInsnNode).owner && "<init>" == pc.name) {
            // method call rewrite, new className(...
            pc.owner = type
            // For a created type "a/b/Foo" and an empty prefix, the factory name becomes "newFoo".
            pc.name = "new${prefix}" + instantializer.desc.substring(instantializer.desc.lastIndexOf('/') + 1)
            // Keeps the constructor arguments but swaps the V return for the created type, e.g.
            // "(I)V" becomes "(I)La/b/Foo;".
            pc.desc = pc.desc.substring(0, pc.desc.lastIndexOf(')')) + ")L${instantializer.desc};"
            pc.setOpcode(INVOKESTATIC)
            pc.itf = false
            val dup = instantializer.next
            // The static call leaves its result on the stack itself, so the NEW and its DUP must
            // both go, or an extra reference would remain.
            if (DUP == dup.opcode) {
                method.instructions.remove(dup)
                method.instructions.remove(instantializer)
            } else {
                TODO("Unexpected instruction ${dup.opcode}: ${klass.name}.${method.name}${method.desc}")
            }
            break
        }
        pc = pc.next
    }
}
