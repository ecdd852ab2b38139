/*
 * Extension helpers on ASM MethodNode test access flags, cut out the argument part of the
 * descriptor, and check the method's annotation descriptors against a caller-given set.
 */
package unnamed

import org.objectweb.asm.Opcodes.ACC_ABSTRACT
import org.objectweb.asm.Opcodes.ACC_NATIVE
import org.objectweb.asm.Opcodes.ACC_PRIVATE
import org.objectweb.asm.Opcodes.ACC_PROTECTED
import org.objectweb.asm.Opcodes.ACC_PUBLIC
import org.objectweb.asm.Opcodes.ACC_STATIC
import org.objectweb.asm.tree.MethodNode

/**
 * Infix and binds tighter than !=, so this reads (access and ACC_STATIC) != 0, and the other flag
 * checks below work the same way.
 */
fun MethodNode.isStatic(): Boolean = access and ACC_STATIC != 0

fun MethodNode.isPublic(): Boolean = access and ACC_PUBLIC != 0

fun MethodNode.isPrivate(): Boolean = access and ACC_PRIVATE != 0

fun MethodNode.isProtected(): Boolean = access and ACC_PROTECTED != 0

fun MethodNode.isNative(): Boolean = access and ACC_NATIVE != 0

fun MethodNode.isAbstract(): Boolean = access and ACC_ABSTRACT != 0

// Part of the method descriptor between the parentheses
fun MethodNode.args(): String = desc.substring(desc.indexOf('(') + 1, desc.lastIndexOf(')'))

/**
 * The vararg forms delegate to the Iterable versions, so with no arguments they return false.
 */
fun MethodNode.hasAnyVisibleAnnotation(vararg annotations: String): Boolean = hasVisibleAnnotationIn(annotations.asIterable())

fun MethodNode.hasAnyInvisibleAnnotation(vararg annotations: String): Boolean = hasInvisibleAnnotationIn(annotations.asIterable())

/**
 * Annotation desc values are JVM type descriptors such as Lkotlin/Deprecated;, so callers must
 * pass names in that form, and a null annotation list yields false.
 */
fun MethodNode.hasVisibleAnnotationIn(annotations: Iterable<String>): Boolean =
    visibleAnnotations?.map { it.desc }
        .orEmpty().any { it in annotations }

/**
 * Invisible annotations are those kept in the class file but not at runtime,
 * RetentionPolicy.CLASS.
 */
fun MethodNode.hasInvisibleAnnotationIn(annotations: Iterable<String>): Boolean =
    invisibleAnnotations?.map { it.desc }
        .orEmpty().any { it in annotations }
