/*
 * Extension properties on TransformInvocation that give a build variant's IDs, project,
 * data-binding flag and classpaths. Variant, boot classpath, project and the flag come from the
 * object returned by AGPInterfaceKt. Both ID properties read through variant. The runtime
 * classpath is the compile classpath, built from the invocation's own inputs, followed by the boot
 * classpath.
 */
package unnamed

import com.android.build.api.transform.QualifiedContent
import com.android.build.api.transform.TransformInvocation
import com.android.build.gradle.api.BaseVariant
import com.didiglobal.booster.gradle.AGPInterfaceKt

import java.io.File

import org.gradle.api.Project

val TransformInvocation.applicationId: String
    get() = this.variant.applicationId

val TransformInvocation.runtimeClasspath: Collection<File>
    get() = this.compileClasspath + this.bootClasspath


/**
 * Within each TransformInput, jar files come before directories, and all inputs come before
 * referencedInputs, so file order follows that nesting.
 */
val TransformInvocation.compileClasspath: Collection<File>
    get() = listOf(inputs, referencedInputs).flatten().map {
        it.jarInputs + it.directoryInputs
    }.flatten().map(QualifiedContent::getFile)

val TransformInvocation.variant: BaseVariant
    get() = AGPInterfaceKt.`〇O8hqhbf`().oOO0808hqhbf(this)

val TransformInvocation.bootClasspath: Collection<File>
    get() = AGPInterfaceKt.`〇O8hqhbf`().`〇O〇hqhbf`(this)

val TransformInvocation.originalApplicationId: String
    get() = this.variant.originalApplicationId()

val TransformInvocation.project: Project
    get() = AGPInterfaceKt.`〇O8hqhbf`().`O〇o8ooOo〇hqhbf`(this)

val TransformInvocation.isDataBindingEnabled: Boolean
    get() = AGPInterfaceKt.`〇O8hqhbf`().`〇00oOOohqhbf`(this)
