/*
 * Exercises the build-time helpers: an ASM rewrite that replaces a constructor call with a static
 * factory call, class-path type resolution, descriptor parsing and service-file reading. The
 * rewrite test generates a tiny class in memory and rewrites its tree. It then writes the class
 * back out and loads it in a private class loader, which proves the new bytecode actually runs.
 * The other tests work on plain strings or on the JVM's own classes.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.Opcodes
import org.objectweb.asm.tree.MethodNode
import org.objectweb.asm.tree.TypeInsnNode
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.File

/** The static factory that the rewritten class calls instead of a constructor. */
object BuildPluginsFactory {
    @JvmStatic
    fun newStringBuilder(text: String): StringBuilder = StringBuilder("made:").append(text)
}

@RunWith(RobolectricTestRunner::class)
class BuildPluginsTest {

    /** A class file `Made` whose static `make()` returns `new StringBuilder("x")`. */
    private fun makeClassFile(): ByteArray {
        // COMPUTE_FRAMES and COMPUTE_MAXS let ASM work out the stack map frames and stack sizes
        // itself, which is why visitMaxs below is given zeros.
        val cw = ClassWriter(ClassWriter.COMPUTE_FRAMES or ClassWriter.COMPUTE_MAXS)
        cw.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC, "Made", null, "java/lang/Object", null)
        val mv = cw.visitMethod(Opcodes.ACC_PUBLIC or Opcodes.ACC_STATIC, "make", "()Ljava/lang/Object;", null, null)
        mv.visitCode()
        mv.visitTypeInsn(Opcodes.NEW, "java/lang/StringBuilder")
        mv.visitInsn(Opcodes.DUP)
        mv.visitLdcInsn("x")
        mv.visitMethodInsn(Opcodes.INVOKESPECIAL, "java/lang/StringBuilder", "<init>", "(Ljava/lang/String;)V", false)
        mv.visitInsn(Opcodes.ARETURN)
        mv.visitMaxs(0, 0)
        mv.visitEnd()
        cw.visitEnd()
        return cw.toByteArray()
    }

    /**
     * Uses a fresh loader whose parent is the test's own loader, so Made can be defined anew while
     * BuildPluginsFactory still resolves.
     */
    private fun load(bytes: ByteArray): Class<*> = object : ClassLoader(javaClass.classLoader) {
        fun define(): Class<*> = defineClass("Made", bytes, 0, bytes.size)
    }.define()

    @Test
    fun newInstanceRewriterTurnsAConstructorCallIntoAFactoryCall() {
        val klass = parseBytes(makeClassFile())
        val method: MethodNode = klass.methods.single { it.name == "make" }
        val newInsn = method.instructions.toArray().filterIsInstance<TypeInsnNode>().single { it.opcode == Opcodes.NEW }
        // The factory owner is passed in internal form, with slashes instead of dots, as bytecode
        // names it.
        newInsn.rewriteNewCall(klass, method, newInsn, BuildPluginsFactory::class.java.name.replace('.', '/'))

        assertTrue(method.instructions.toArray().none { it.opcode == Opcodes.NEW || it.opcode == Opcodes.DUP })
        val cw = ClassWriter(ClassWriter.COMPUTE_FRAMES or ClassWriter.COMPUTE_MAXS)
        klass.accept(cw)
        val made = load(cw.toByteArray()).getMethod("make").invoke(null)
        assertEquals("made:x", made.toString())
        assertEquals("Made", klass.className())
        assertTrue(klass.isPublic())
    }

    @Test
    fun classPathResolvesLoadableTypesAndNamesTheRest() {
        // Resolution accepts slashed internal names and dotted names alike, and a name no loader
        // finds still yields a SimpleClassRef that carries its dotted form.
        val classpath = listOf(File(".")).wrapFiles()
        val string = classpath.resolve("java/lang/String")
        val charSequence = classpath.resolve("java.lang.CharSequence")
        assertEquals("java.lang.String", string.qualifiedName)
        assertTrue(string is ClassTypeMatcher)
        assertTrue(charSequence.isSubclassOf(string))
        assertTrue(charSequence.hasType("java/lang/String"))
        val missing = classpath.resolve("no/such/Type")
        assertTrue(missing is SimpleClassRef)
        assertEquals("no.such.Type", missing.qualifiedName)
    }

    @Test
    fun signatureParserNamesEachType() {
        // A primitive letter maps to its Java name, [ adds array brackets, and L up to ; names a
        // class.
        assertEquals(listOf("int", "java.lang.String[]", "long", "void"),
            SignatureParser("I[Ljava/lang/String;JV").parseTypes())
        try {
            SignatureParser("Q").parseTypes()
            throw AssertionError("an unknown type char must be refused")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun serviceFilesRoundTripWithoutComments() {
        val bytes = ByteArrayOutputStream()
        ServiceFileUtil.writeLines(listOf("a.B", "c.D"), bytes)
        val text = bytes.toString("UTF-8") + "  e.F # note\n# only a comment\n"
        assertEquals(setOf("a.B", "c.D", "e.F"), ServiceFileUtil.readServiceLines(text.byteInputStream()))
    }
}
