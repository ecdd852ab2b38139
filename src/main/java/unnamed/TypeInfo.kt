package unnamed

/**
 * Describes a type by its qualified name, with subclass and type checks.
 */
interface TypeInfo {
    val qualifiedName: String
    fun isSubclassOf(klass: TypeInfo): Boolean
    fun hasType(type: String): Boolean
}
