/*
 * Maps the Java simple name of each sealed subclass of four artifact type classes to that
 * subclass's singleton object instance.
 */
package unnamed

import com.android.build.api.artifact.ArtifactType
import com.android.build.api.artifact.BuildArtifactType
import com.android.build.gradle.internal.api.artifact.SourceArtifactType
import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.InternalArtifactType
import org.gradle.api.file.FileSystemLocation

/**
 * Every sealed subclass must be an object. For any other subclass objectInstance is null and the
 * non-null cast throws. On duplicate simple names, associateBy keeps the last one.
 */
val artifactTypesBySimpleName: Map<String, ArtifactType<out FileSystemLocation>> = sequenceOf(
        AnchorOutputType::class,
        BuildArtifactType::class,
        SourceArtifactType::class,
        InternalArtifactType::class)
        .flatMap { it.sealedSubclasses.asSequence() }
        .map { it.objectInstance as ArtifactType<out FileSystemLocation> }
        .associateBy({ it.javaClass.simpleName }) { it }
