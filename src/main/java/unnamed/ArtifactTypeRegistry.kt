/*
 * Maps each artifact object's simple class name to that object, taking only the direct sealed
 * subclasses of three plugin artifact hierarchies. The map is built once when the file loads, and
 * a repeated name keeps the last entry.
 */
package unnamed

import com.android.build.api.artifact.Artifact
import com.android.build.api.artifact.ArtifactType
import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.InternalArtifactType
import org.gradle.api.file.FileSystemLocation

// 获取所有 ArtifactType 的映射
private val artifactMap: Map<String, Artifact.SingleArtifact<out FileSystemLocation>> = listOf(
    ArtifactType::class,
    AnchorOutputType::class,
    InternalArtifactType::class
).flatMap { it.sealedSubclasses } // 第一层 sealed 子类
    .map { it.objectInstance as Artifact.SingleArtifact<out FileSystemLocation> }
    .associateBy { it::class.java.simpleName }

/**
 * Hands out that one shared map; nothing rebuilds it.
 */
fun getArtifactMap(): Map<String, Artifact.SingleArtifact<out FileSystemLocation>> {
    return artifactMap
}
