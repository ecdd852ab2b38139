/*
 * Resolves type names against the given files through a private URLClassLoader and caches each
 * result by its dotted name. Found classes become ClassTypeMatcher; unknown names become
 * SimpleClassRef.
 */
package unnamed

import java.io.File
import java.net.URLClassLoader

/**
 * Looks types up on the given files (directories and jars) through a class loader of its own, whose parent
 * is the system class loader; each type is loaded once.
 */
abstract class ClasspathResolver(val files: Collection<File>) : Classpath {
    private val classLoader = URLClassLoader(files.map { it.toURI().toURL() }.toTypedArray(), ClassLoader.getSystemClassLoader())
    private val types = HashMap<String, TypeInfo>()

    override fun resolve(name: String): TypeInfo {
        val dotted = toDottedName(name)
        // Locking the map means each name resolves once, even with concurrent callers.
        return synchronized(types) {
            types.getOrPut(dotted) {
                try {
                    // Passing initialize as false loads the class without running its static
                    // initializers.
                    ClassTypeMatcher(this, Class.forName(dotted, false, classLoader))
                } catch (e: ClassNotFoundException) {
                    // A missing class is cached too, so later lookups of that name skip the
                    // loader.
                    SimpleClassRef(dotted)
                }
            }
        }
    }
}
