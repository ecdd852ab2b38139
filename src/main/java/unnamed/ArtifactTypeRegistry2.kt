/*
 * Builds a lookup from simple class name to each singleton artifact type under AnchorOutputType
 * and InternalArtifactType.
 */
package unnamed

import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.InternalArtifactType
import com.android.build.gradle.internal.scope.SingleArtifactType
import org.gradle.api.file.FileSystemLocation

// Calling this forces the file's static initializer to run
fun initialize() {
}

/**
 * A subclass without an object instance makes the cast throw; a repeated simple name keeps the
 * last entry.
 */
val artifactTypes: Map<String, SingleArtifactType<out FileSystemLocation>> =
    listOf(AnchorOutputType::class, InternalArtifactType::class)
        .flatMap { it.sealedSubclasses }
        .map { it.objectInstance as SingleArtifactType<out FileSystemLocation> }
        .associateBy { it::class.java.simpleName }
