/*
 * Maps each singleton object that directly subclasses one of five sealed artifact types to its
 * runtime simple class name.
 */
@file:JvmName("ArtifactRegistry")

package unnamed

import com.android.build.api.artifact.SingleArtifact
import com.android.build.gradle.internal.api.artifact.SourceArtifactType
import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.BuildArtifactType
import com.android.build.gradle.internal.scope.InternalArtifactType
import org.gradle.api.file.FileSystemLocation

/**
 * 通过反射自动收集所有 SingleArtifact 实例，并以其简单类名作为键。
 */
val artifacts: Map<String, SingleArtifact<out FileSystemLocation>> =
    arrayOf(
        AnchorOutputType::class,
        BuildArtifactType::class,
        InternalArtifactType::class,
        SingleArtifact::class,
        SourceArtifactType::class
    ).flatMap { it.sealedSubclasses }.map {
        // A non-object subclass yields null here, so the cast throws; on duplicate names the later
        // entry wins.
        it.objectInstance as SingleArtifact<out FileSystemLocation>
    }.associateBy { it::javaClass.get().simpleName }
