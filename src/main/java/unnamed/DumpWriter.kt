/*
 * Rewrites method-call instructions in class bytecode according to RuleTable.rules and writes a
 * text report of every rewrite. writeHeader must run first, because it opens the report file under
 * context.reportFile and writes a timestamp, rule counts and the full rule list. processClass then
 * uses that writer for each class, and closeWriter writes a closing timestamp and closes the file.
 * Classes accepted by isTargetClass pass through untouched, and classes listed in
 * RuleTable.classRenames are only logged by name.
 */
package unnamed

import java.io.BufferedWriter
import java.io.OutputStreamWriter
import java.io.PrintWriter
import org.objectweb.asm.tree.ClassNode
import org.objectweb.asm.tree.MethodInsnNode

class DumpWriter : ClassFilterTransformer() {

    /**
     * The writer is lateinit and is assigned only in writeHeader, so calling processClass or
     * closeWriter before it throws UninitializedPropertyAccessException.
     */
    private lateinit var writer: PrintWriter
    private val entries = RuleTable.rules
    private var nameMap = hashMapOf<String, String>()

    override fun writeHeader(context: TransformContext) {
        super.writeHeader(context)
        writer = PrintWriter(
            BufferedWriter(
                OutputStreamWriter(
                    ensureFileExists(
                        resolvePath(
                            resolvePath(
                                resolvePath(context.reportFile, StringDecoder.encrypt("")), context.name
                            ), StringDecoder.encrypt("")
                        )
                    ).outputStream(),
                    Charsets.UTF_8
                )
            )
        )
        writer.println(StringDecoder.encrypt("") + System.currentTimeMillis())

        // nameMap uses newDesc as both key and value, so rules that share a newDesc collapse into
        // one entry and its size counts distinct new descriptors. For example, three rules with
        // two distinct newDesc values give a size of 2, against an entries.size of 3.
        RuleTable.rules.forEach { nameMap[it.newDesc] = it.newDesc }

        writer.print(
            "${StringDecoder.encrypt("")}${nameMap.size}${StringDecoder.encrypt("")}${entries.size}\n\n"
        )
        writer.print("${StringDecoder.encrypt("")}$nameMap \n\n")
        writer.print("${StringDecoder.encrypt("")}$entries \n\n")
    }

    override fun processClass(context: TransformContext, klass: ClassNode): ClassNode {
        if (isTargetClass(context, klass)) return klass

        // Classes listed for renaming are only logged
        if (RuleTable.classRenames.containsKey(klass.name)) {
            writer.print("${StringDecoder.encrypt("")}${klass.name}\n")
            return klass
        }

        // Process method instructions
        klass.methods.forEach { method ->
            method.instructions?.iterator()?.forEach { instruction ->
                if (instruction is MethodInsnNode) {
                    // Every rule is checked against the same instruction in list order. Once one
                    // rule rewrites the instruction, a later rule whose old owner, name and opcode
                    // match the new values can rewrite it again.
                    entries.forEach { rule ->
                        if (rule.oldOwner == instruction.owner &&
                            rule.oldName == instruction.name &&
                            instruction.opcode == rule.oldOpcode &&
                            (rule.oldDesc == instruction.desc || rule.oldDesc == StringDecoder.encrypt(""))
                        ) {
                            writer.print(
                                "${StringDecoder.encrypt("")}${instruction.opcode}${StringDecoder.encrypt("")}${instruction.desc}${StringDecoder.encrypt("")}${instruction.owner}${StringDecoder.encrypt("")}${klass.name}#${instruction.name}" +
                                        "${StringDecoder.encrypt("")}${rule.newOpcode}${StringDecoder.encrypt("")}${rule.newDesc}${StringDecoder.encrypt("")}${rule.newOwner}${StringDecoder.encrypt("")}${rule.newName}\n"
                            )

                            // Apply transformations
                            instruction.setOpcode(rule.newOpcode)
                            instruction.owner = rule.newOwner
                            instruction.desc = rule.newDesc
                            instruction.name = rule.newName
                        }
                    }
                }
            }
        }

        return klass
    }

    override fun closeWriter(context: TransformContext) {
        writer.println(StringDecoder.encrypt("") + System.currentTimeMillis())
        writer.close()
    }
}
