/*
 * TypeInfo keyed only by qualified name: subclass checks succeed only for an equal name, and
 * hasType always returns false.
 */
package unnamed

class SimpleClassRef(override val qualifiedName: String) : TypeInfo {
    override fun isSubclassOf(klass: TypeInfo): Boolean {
        return klass.qualifiedName == qualifiedName
    }

    override fun hasType(type: String): Boolean {
        return false
    }
}
