/*
 * Runs as an Android Gradle class transform over the whole project's classes and hands the real
 * work to a DelegateTransformInvocation that receives this transform. After the project is
 * evaluated, it captures the Android boot classpath into androidJar, so androidJar can be read
 * only once afterEvaluate has run. isFullBuild controls both isIncremental and isCacheable: when
 * it is true, the transform is neither incremental nor cacheable.
 */
package unnamed

import com.android.build.api.transform.QualifiedContent
import com.android.build.api.transform.Transform
import com.android.build.api.transform.TransformInvocation
import com.android.build.gradle.BaseExtension
import com.android.build.gradle.internal.pipeline.TransformManager
import com.relax.plugin.privacymethodhook.transform.DelegateTransformInvocation
import org.gradle.api.Project

open class PrivacyHookTransform(val project: Project) : Transform() {

    /**
     * Empty by default; subclasses can override it to supply their hooks.
     */
    open val hooks: List<IMethodHook> = emptyList()
    private val androidExtension: BaseExtension = project.extensions.getByName(StringDecoder.encrypt("")) as BaseExtension
    lateinit var androidJar: AndroidJar
        private set
    var isFullBuild: Boolean = false
        private set

    override fun isIncremental(): Boolean {
        return !isFullBuild
    }

    override fun getScopes(): MutableSet<in QualifiedContent.Scope> {
        return TransformManager.SCOPE_FULL_PROJECT
    }

    final override fun transform(transformInvocation: TransformInvocation) {
        val delegating = DelegateTransformInvocation(transformInvocation, this)
        if (delegating.isIncremental()) {
            delegating.processIncremental()
        } else {
            val outputProvider = delegating.outputProvider
            // A non-incremental run deletes all earlier outputs before processFull, so classes
            // from a previous build are not left behind.
            outputProvider?.deleteAll()
            delegating.processFull()
        }
    }

    override fun isCacheable(): Boolean {
        return !isFullBuild
    }

    override fun getInputTypes(): MutableSet<QualifiedContent.ContentType> {
        return TransformManager.CONTENT_CLASS
    }

    override fun getReferencedScopes(): MutableSet<in QualifiedContent.Scope> {
        return TransformManager.SCOPE_FULL_PROJECT
    }

    override fun getName(): String {
        return javaClass.simpleName
    }

    init {
        project.afterEvaluate {
            initBootClasspath(project = it)
        }
    }

    private fun initBootClasspath(project: Project) {
        val config = androidExtension.bootClasspath
        androidJar = object : AndroidJar(config) {}
    }
}
