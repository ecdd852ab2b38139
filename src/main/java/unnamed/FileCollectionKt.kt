/*
 * Wraps a collection of files as a Classpath by creating an anonymous ClasspathResolver subclass
 * over them.
 */
package unnamed

import java.io.File

internal fun Collection<File>.wrapFiles(): Classpath = createWrapper(this)

private fun createWrapper(files: Collection<File>): Classpath =
    if (files.isEmpty()) object : ClasspathResolver(files) {}
    else object : ClasspathResolver(
        files
    ) {}
