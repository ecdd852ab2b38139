/*
 * Wraps a Class as TypeInfo and answers subtype questions with Class.isAssignableFrom.
 */
package unnamed

class ClassTypeMatcher(val pool: ClasspathResolver, val clazz: Class<*>) : TypeInfo {
    override val qualifiedName: String = clazz.name

    override fun isSubclassOf(klass: TypeInfo): Boolean {
        // This is true when klass wraps a class assignable to this clazz, that is, a subtype of
        // it. It is false for any other TypeInfo implementation.
        return klass is ClassTypeMatcher && clazz.isAssignableFrom(klass.clazz)
    }

    override fun hasType(type: String): Boolean {
        return isSubclassOf(pool.resolve(toDottedName(type)))
    }
}
