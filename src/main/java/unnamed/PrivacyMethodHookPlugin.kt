/*
 * Registers this transform as a ClassTransformer through AutoService, with a single hook: a
 * BaseAsmTransformer wrapping one DumpWriter. Its name comes from decryptXorV3.
 */
package unnamed

import com.didiglobal.booster.transform.asm.ClassTransformer
import com.google.auto.service.AutoService
import com.relax.plugin.privacymethodhook.transformer.BaseAsmTransformer
import org.gradle.api.Project

@AutoService(ClassTransformer::class)
class PrivacyMethodHookPlugin(androidProject: Project) : PrivacyHookTransform(androidProject) {
    override val name: String
        get() = "".decryptXorV3()

    override val hooks: List<BytecodeTransformer> = listOf(BaseAsmTransformer(listOf(DumpWriter())))
}
