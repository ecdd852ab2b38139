/*
 * Builds a single lookup from each artifact type's name to the artifact type itself, drawn from
 * four artifact enums, and exposes it through a read-only getter.
 */
package unnamed

import com.android.build.api.artifact.ArtifactType
import com.android.build.api.artifact.BuildArtifactType
import com.android.build.gradle.internal.api.artifact.SourceArtifactType
import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.InternalArtifactType

/**
 * Flattens the four values() arrays and keys each entry by name(). When two names collide, toMap
 * keeps the last entry, so enums later in the list win.
 */
private val artifactTypesByName = listOf<Array<out ArtifactType<*>>>(
        AnchorOutputType.values(),
        BuildArtifactType.values(),
        SourceArtifactType.values(),
        InternalArtifactType.values())
        .flatMap { it.toList() }
        .map { it.name() to it }
        .toMap()

val artifactTypes: Map<String, ArtifactType<*>>
        get() = artifactTypesByName
