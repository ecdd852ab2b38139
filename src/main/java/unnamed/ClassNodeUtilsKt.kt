/*
 * Extension helpers on ASM ClassNode test access flags, turn internal names into dotted or simple
 * names, match annotation descriptors, build minimal method bodies and dump a class as text. The
 * builders return new MethodNode objects without adding them to the class, so callers must add
 * them to its methods list. The built onCreate and constructor call the same-named method on
 * superName.
 */
package unnamed

import org.objectweb.asm.Opcodes
import org.objectweb.asm.tree.ClassNode
import org.objectweb.asm.tree.InsnList
import org.objectweb.asm.tree.InsnNode
import org.objectweb.asm.tree.MethodInsnNode
import org.objectweb.asm.tree.MethodNode
import org.objectweb.asm.tree.VarInsnNode
import org.objectweb.asm.util.TraceClassVisitor
import java.io.PrintWriter
import java.io.StringWriter

/**
 * `and` binds tighter than `!=`, so this tests a single bit: a public annotation type has access
 * 0x2601, and 0x2601 and 0x2000 is nonzero, which gives true.
 */
fun ClassNode.isAnnotation(): Boolean = access and Opcodes.ACC_ANNOTATION != 0

/**
 * An internal name such as a/b/C becomes a.b.C, and a $ in a nested class name stays as it is.
 */
fun ClassNode.className(): String = name.replace('/', '.')

/**
 * Names must be full descriptors, such as Lpkg/Name;, because they are compared with
 * AnnotationNode.desc.
 */
fun ClassNode.hasVisibleAnnotationAny(vararg annotations: String): Boolean = hasVisibleAnnotationIn(annotations.asIterable())

fun ClassNode.hasInvisibleAnnotationAny(vararg annotations: String): Boolean = hasInvisibleAnnotationIn(annotations.asIterable())

/**
 * Builds a public `onCreate()V` that only calls the super class's `onCreate()` and returns.
 */
fun ClassNode.createDefaultOnCreate(): MethodNode = MethodNode(Opcodes.ACC_PUBLIC, "onCreate", "()V", null, null).also { mn ->
    mn.maxStack = 1
    // ALOAD 0 pushes this for INVOKESPECIAL, so maxStack 1 is enough, and the super class must
    // declare or inherit onCreate()V.
    mn.instructions.add(InsnList().apply {
        add(VarInsnNode(Opcodes.ALOAD, 0))
        add(MethodInsnNode(Opcodes.INVOKESPECIAL, superName, mn.name, mn.desc, false))
        add(InsnNode(Opcodes.RETURN))
    })
}

/**
 * Builds a public no-arg constructor that only calls the super class's no-arg constructor.
 */
fun ClassNode.createDefaultConstructor(): MethodNode = MethodNode(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null).also { mn ->
    mn.maxStack = 1
    // Same body as onCreate, but it calls the super class's no-argument <init>.
    mn.instructions.add(InsnList().apply {
        add(VarInsnNode(Opcodes.ALOAD, 0))
        add(MethodInsnNode(Opcodes.INVOKESPECIAL, superName, mn.name, mn.desc, false))
        add(InsnNode(Opcodes.RETURN))
    })
}

/**
 * Builds an empty static initializer.
 */
fun ClassNode.createStaticInitializer(): MethodNode = MethodNode(Opcodes.ACC_STATIC, "<clinit>", "()V", null, null).also { mn ->
    mn.maxStack = 1
    // The body is a single RETURN, so the initializer runs no code.
    mn.instructions.add(InsnNode(Opcodes.RETURN))
}

fun ClassNode.hasVisibleAnnotationIn(annotations: Iterable<String>): Boolean {
    // A null list means the class has no annotations of that kind, which gives false; matching
    // needs exact descriptor equality.
    return visibleAnnotations?.map { it.desc }?.any { annotations.contains(it) } ?: false
}

fun ClassNode.hasInvisibleAnnotationIn(annotations: Iterable<String>): Boolean {
    return invisibleAnnotations?.map { it.desc }?.any { annotations.contains(it) } ?: false
}

fun ClassNode.isFinal(): Boolean = access and Opcodes.ACC_FINAL != 0

fun ClassNode.isAbstract(): Boolean = access and Opcodes.ACC_ABSTRACT != 0

fun ClassNode.isInterface(): Boolean = access and Opcodes.ACC_INTERFACE != 0

fun ClassNode.isStatic(): Boolean = access and Opcodes.ACC_STATIC != 0

fun ClassNode.isPublic(): Boolean = access and Opcodes.ACC_PUBLIC != 0

fun ClassNode.isProtected(): Boolean = access and Opcodes.ACC_PROTECTED != 0

fun ClassNode.isPrivate(): Boolean = access and Opcodes.ACC_PRIVATE != 0

/**
 * For a/b/Outer$Inner this gives Outer$Inner; with no slash, lastIndexOf gives -1 and the whole
 * name is returned.
 */
fun ClassNode.simpleName(): String = name.substring(name.lastIndexOf('/') + 1)

fun ClassNode.toText(): String {
    // TraceClassVisitor writes the disassembly through the PrintWriter into the StringWriter,
    // whose text is returned.
    return StringWriter().also {
        this@toText.accept(TraceClassVisitor(PrintWriter(it)))
    }.toString()
}
