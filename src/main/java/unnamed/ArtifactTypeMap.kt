/*
 * Builds one lookup from artifact-type name to artifact type, covering four Android Gradle plugin
 * artifact enums.
 */
package unnamed

import com.android.build.api.artifact.ArtifactType
import com.android.build.api.artifact.BuildArtifactType
import com.android.build.gradle.internal.api.artifact.SourceArtifactType
import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.InternalArtifactType

/**
 * associateBy keeps the last entry for a repeated name, so a name shared by two enums maps to the
 * later one in this list.
 */
val artifactTypesByName: Map<String, ArtifactType> = listOf(
    AnchorOutputType.values(),
    BuildArtifactType.values(),
    SourceArtifactType.values(),
    InternalArtifactType.values()
).flatMap { it.asList() }.associateBy { it.name() }
