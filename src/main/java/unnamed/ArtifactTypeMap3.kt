/*
 * Builds a name-to-ArtifactType lookup once, from four enum sets, and exposes it through the
 * read-only artifactTypes property.
 */
@file:JvmName("ArtifactTypeMap3")

package unnamed

import com.android.build.api.artifact.ArtifactType
import com.android.build.api.artifact.BuildArtifactType
import com.android.build.gradle.internal.api.artifact.SourceArtifactType
import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.InternalArtifactType

/**
 * All known [ArtifactType]s, keyed by their name.
 */
private val ARTIFACT_TYPES_BY_NAME: Map<String, ArtifactType> =
    listOf(
        *AnchorOutputType.values(),
        *BuildArtifactType.values(),
        *SourceArtifactType.values(),
        *InternalArtifactType.values()
    ).associateBy { it.name() }
        .toMap()

/**
 * Returns the same map on every access. If two enum sets share a name, associateBy keeps the later
 * entry, so InternalArtifactType wins over the earlier sets.
 */
val artifactTypes get() = ARTIFACT_TYPES_BY_NAME

private fun reset() {
}
