/*
 * Exposes Android Gradle plugin variant data as extension properties and functions on BaseVariant.
 * Most members delegate to the object returned by AGPInterfaceKt.`〇O8hqhbf`(), which is fetched
 * again on every access. The rest look tasks up by name in variantProject.tasks, using a name
 * built by getTaskName from a prefix and a suffix. Provider lookups by name catch
 * UnknownTaskException and return null, while the deprecated name-based getters use findByName,
 * which also yields null for an absent task. Nothing is cached, so each read recomputes its value.
 */
package unnamed

import com.android.build.gradle.BaseExtension
import com.android.build.gradle.api.BaseVariant
import com.android.build.gradle.internal.publishing.AndroidArtifacts
import com.android.build.gradle.tasks.ProcessAndroidResources
import com.android.builder.core.VariantType
import com.android.sdklib.AndroidVersion
import com.android.sdklib.BuildToolInfo
import com.didiglobal.booster.gradle.AGPInterfaceKt
import com.didiglobal.booster.gradle.ResolvedArtifactResults
import java.io.File
import org.gradle.api.Incubating
import org.gradle.api.Project
import org.gradle.api.Task
import org.gradle.api.UnknownTaskException
import org.gradle.api.artifacts.ArtifactCollection
import org.gradle.api.artifacts.result.ResolvedArtifactResult
import org.gradle.api.file.FileCollection
import org.gradle.api.tasks.TaskProvider

/**
 * Builds <sdkDirectory>/platforms/<compileSdkVersion>. For example, an SDK at /sdk with
 * compileSdkVersion android-30 gives /sdk/platforms/android-30. The !! throws a
 * NullPointerException if compileSdkVersion was never set.
 */
internal val BaseVariant.resolveSdkPlatform: File
    get() = this.androidExtension.let {
        it.sdkDirectory.resolve("platforms").resolve(it.compileSdkVersion!!)
    }

/**
 * Finds the project extension registered as android and casts it. getByName throws if no such
 * extension exists, and the cast throws ClassCastException if it is not a BaseExtension.
 */
internal val BaseVariant.androidExtension: BaseExtension
    get() = variantProject.extensions.getByName("android") as BaseExtension

/**
 * Every findByName and named lookup in this file searches for the returned name, so those lookups
 * only find a task whose name matches it exactly.
 */
internal fun BaseVariant.getTaskName(prefix: String, suffix: String): String =
    AGPInterfaceKt.`〇O8hqhbf`().`〇80ohqhbf`(this, prefix, suffix)

internal fun BaseVariant.getTaskNameWithPrefix(prefix: String): String =
    AGPInterfaceKt.`〇O8hqhbf`().`〇o8OOoO0hqhbf`(this, prefix)

/**
 * Supplies the Project whose extensions and task container are read by the android extension
 * lookup and by all name-based task lookups.
 */
internal val BaseVariant.variantProject: Project
    get() = AGPInterfaceKt.`〇O8hqhbf`().`〇0oo0〇ohqhbf`(this)

internal val BaseVariant.variantType: VariantType
    get() = AGPInterfaceKt.`〇O8hqhbf`().`O〇8O08OOohqhbf`(this)

internal val BaseVariant.originalApplicationId: String
    get() = AGPInterfaceKt.`〇O8hqhbf`().`〇o0hqhbf`(this)

internal val BaseVariant.minSdkVersion: AndroidVersion
    get() = AGPInterfaceKt.`〇O8hqhbf`().`O〇〇〇ohqhbf`(this)

internal val BaseVariant.buildTools: BuildToolInfo
    get() = AGPInterfaceKt.`〇O8hqhbf`().`O8o0OO〇hqhbf`(this)

internal val BaseVariant.allClasses: Collection<File>
    get() = AGPInterfaceKt.`〇O8hqhbf`().`〇8OOOhqhbf`(this)

internal val BaseVariant.apk: Collection<File>
    get() = AGPInterfaceKt.`〇O8hqhbf`().`OoO08ohqhbf`(this)

internal val BaseVariant.preBuildTaskProvider: TaskProvider<out Task>
    get() = AGPInterfaceKt.`〇O8hqhbf`().`O〇hqhbf`(this)

internal val BaseVariant.javaCompilerTaskProvider: TaskProvider<out Task>
    get() = AGPInterfaceKt.`〇O8hqhbf`().`Oo0hqhbf`(this)

/**
 * Returns a Task rather than a lazy TaskProvider. ReplaceWith lets the IDE rewrite callers to the
 * provider property, and the WARNING level keeps old callers compiling.
 */
@Deprecated(message = "Use javaCompilerTaskProvider instead", level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("javaCompilerTaskProvider"))
internal val BaseVariant.javaCompilerTask: Task
    get() = AGPInterfaceKt.`〇O8hqhbf`().`〇88O8008〇hqhbf`(this)

internal val BaseVariant.allArtifacts: Map<String, Collection<File>>
    get() = AGPInterfaceKt.`〇O8hqhbf`().`〇Ohqhbf`(this)

@Deprecated(message = "Use mergeResourcesTaskProvider instead", level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("mergeResourcesTaskProvider"))
internal val BaseVariant.mergeResources: Task
    get() = AGPInterfaceKt.`〇O8hqhbf`().`〇8〇〇00hqhbf`(this)

@Deprecated(message = "Use mergeAssetsTaskProvider instead", level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("mergeAssetsTaskProvider"))
internal val BaseVariant.mergeAssets: Task
    get() = AGPInterfaceKt.`〇O8hqhbf`().`〇oO00Ohqhbf`(this)

internal val BaseVariant.mergeResourcesTaskProvider: TaskProvider<out Task>
    get() = AGPInterfaceKt.`〇O8hqhbf`().`o〇〇〇8O0〇8hqhbf`(this)

internal val BaseVariant.mergedRes: Collection<File>
    get() = AGPInterfaceKt.`〇O8hqhbf`().`O8hqhbf`(this)

internal val BaseVariant.assembleTaskProvider: TaskProvider<out Task>
    get() = AGPInterfaceKt.`〇O8hqhbf`().`Oohqhbf`(this)

@Deprecated(message = "Use assembleTaskProvider instead", level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("assembleTaskProvider"))
internal val BaseVariant.assembleTask: Task
    get() = AGPInterfaceKt.`〇O8hqhbf`().`〇〇hqhbf`(this)

@Deprecated(message = "Use preBuildTaskProvider instead", level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("preBuildTaskProvider"))
internal val BaseVariant.preBuildTask: Task
    get() = AGPInterfaceKt.`〇O8hqhbf`().`〇O8O00oo〇hqhbf`(this)

internal val BaseVariant.isPrecompileDependenciesResourcesEnabled: Boolean
    get() = AGPInterfaceKt.`〇O8hqhbf`().`o〇0〇8o〇hqhbf`(this)

internal val BaseVariant.processedRes: Collection<File>
    get() = AGPInterfaceKt.`〇O8hqhbf`().`o8hqhbf`(this)

internal val BaseVariant.processJavaResourcesTaskProvider: TaskProvider<out Task>
    get() = AGPInterfaceKt.`〇O8hqhbf`().`〇Ooohqhbf`(this)

@Deprecated(message = "Use processJavaResourcesTaskProvider instead", level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("processJavaResourcesTaskProvider"))
internal val BaseVariant.processJavaResources: Task
    get() = AGPInterfaceKt.`〇O8hqhbf`().`〇o08ohqhbf`(this)

/**
 * Returns null when no task has the name built from process and Resources. It also returns null
 * when the found task is not a ProcessAndroidResources, because as? yields null instead of
 * throwing.
 */
@Deprecated(message = "Use processResTaskProvider instead", level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("processResTaskProvider"))
internal val BaseVariant.processResources: ProcessAndroidResources?
    get() = variantProject.tasks.findByName(getTaskName("process", "Resources")) as? ProcessAndroidResources

internal val BaseVariant.symbolList: Collection<File>
    get() = AGPInterfaceKt.`〇O8hqhbf`().`〇oOhqhbf`(this)

internal val BaseVariant.symbolListWithPackageName: Collection<File>
    get() = AGPInterfaceKt.`〇O8hqhbf`().`o8o0hqhbf`(this)

internal val BaseVariant.aarFiles: Collection<File>
    get() = AGPInterfaceKt.`〇O8hqhbf`().`O8〇hqhbf`(this)

internal val BaseVariant.mergedManifests: Collection<File>
    get() = AGPInterfaceKt.`〇O8hqhbf`().`Oo〇hqhbf`(this)

internal val BaseVariant.mergedAssets: Collection<File>
    get() = AGPInterfaceKt.`〇O8hqhbf`().`〇8o00〇hqhbf`(this)

/**
 * Unlike bundleResourcesTaskProvider, which catches UnknownTaskException from named, this relies
 * on findByName returning null for an unknown name.
 */
@Deprecated(message = "Use bundleResourcesTaskProvider instead", level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("bundleResourcesTaskProvider"))
internal val BaseVariant.bundleResources: Task?
    get() = variantProject.tasks.findByName(getTaskName("bundle", "Resources"))

@Deprecated(message = "Use packageBundleTaskProvider instead", level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("packageBundleTaskProvider"))
internal val BaseVariant.getPackageBundle: Task?
    get() = variantProject.tasks.findByName(getTaskName("package", "Bundle"))

@Deprecated(message = "Use mergeJavaResourceTaskProvider instead", level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("mergeJavaResourceTaskProvider"))
internal val BaseVariant.mergeJavaResourceTask: Task?
    get() = variantProject.tasks.findByName(getTaskName("merge", "JavaResource"))

// Yields null when the variant has no task of that name
internal val BaseVariant.mergeJavaResourceTaskProvider: TaskProvider<out Task>?
    get() = try {
        // named throws UnknownTaskException for an unregistered name rather than returning null,
        // so the catch is what makes the nullable result possible.
        variantProject.tasks.named(getTaskName("merge", "JavaResource"))
    } catch (e: UnknownTaskException) {
        null
    }

/**
 * Same lookup as processResources, but it returns a TaskProvider and applies no
 * ProcessAndroidResources type check, so it returns any task with the built name.
 */
internal val BaseVariant.processResTaskProvider: TaskProvider<out Task>?
    get() = try {
        variantProject.tasks.named(getTaskName("process", "Resources"))
    } catch (e: UnknownTaskException) {
        null
    }

internal val BaseVariant.bundleResourcesTaskProvider: TaskProvider<out Task>?
    get() = try {
        variantProject.tasks.named(getTaskName("bundle", "Resources"))
    } catch (e: UnknownTaskException) {
        null
    }

/**
 * Declared non-null, unlike the name-based providers around it, so callers need no null check.
 */
internal val BaseVariant.mergeAssetsTaskProvider: TaskProvider<out Task>
    get() = AGPInterfaceKt.`〇O8hqhbf`().`OO〇8hqhbf`(this)

/**
 * Returns null when the name built from package and Bundle is not registered, through the same
 * catch as the other named lookups.
 */
internal val BaseVariant.packageBundleTaskProvider: TaskProvider<out Task>?
    get() = try {
        variantProject.tasks.named(getTaskName("package", "Bundle"))
    } catch (e: UnknownTaskException) {
        null
    }

@Incubating
internal val BaseVariant.dependencies: Collection<ResolvedArtifactResult>
    get() = ResolvedArtifactResults(this)

/**
 * Passes the consumed configuration type, scope and artifact type unchanged to the delegate. The
 * returned ArtifactCollection carries resolved artifact results as well as files.
 */
@Incubating
internal fun BaseVariant.getArtifacts(
    consumedConfigType: AndroidArtifacts.ConsumedConfigType,
    artifactScope: AndroidArtifacts.ArtifactScope,
    artifactType: AndroidArtifacts.ArtifactType
): ArtifactCollection = AGPInterfaceKt.`〇O8hqhbf`().`〇O8hqhbf`(this, consumedConfigType, artifactScope, artifactType)

/**
 * Takes the same three selectors as getArtifacts but returns only a FileCollection, for callers
 * that need just the files.
 */
@Incubating
internal fun BaseVariant.getArtifactFiles(
    consumedConfigType: AndroidArtifacts.ConsumedConfigType,
    artifactScope: AndroidArtifacts.ArtifactScope,
    artifactType: AndroidArtifacts.ArtifactType
): FileCollection = AGPInterfaceKt.`〇O8hqhbf`().`〇o0〇o0hqhbf`(this, consumedConfigType, artifactScope, artifactType)
